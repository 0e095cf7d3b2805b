/*
 * Static-init task: deploy names the step on the shared context, then deploy_0 reads
 * JacksonBuildTimeConfig from the installed config. It hands the property naming strategy to a new
 * JacksonRecorder and stores the supplier the recorder returns.
 */
package io.quarkus.runner.recorded;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Stores the JacksonSupport supplier under proxykey26, which SyntheticBeansProcessor.initStatic reads.
 */
public class JacksonProcessor$jacksonSupport implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("JacksonProcessor.jacksonSupport");
        //start of the recorder method
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] $quarkus_create_array_obj_variable) {

        JacksonRecorder jacksonRecorder_deploy_0 = new io.quarkus.jackson.runtime.JacksonRecorder();
        // Comes from the static-init config, so the test's
        // quarkus.jackson.property-naming-strategy of SnakeCaseStrategy shows up on the
        // JacksonSupport bean.
        JacksonBuildTimeConfig jacksonBuildTimeConfig = ConfigProvider.getConfig().unwrap(SmallRyeConfig.class)
                .getConfigMapping(JacksonBuildTimeConfig.class);
        startupContext.putValue("proxykey26", jacksonRecorder_deploy_0
                .supplier(jacksonBuildTimeConfig.propertyNamingStrategy()));
    }

    /**
     * Returns a new empty array on every call.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}

/*
 * Runtime task: deploy names the step, then deploy_0 reads ThreadPoolConfig from the runtime
 * config and wraps it in a RuntimeValue for ExecutorRecorder. setupRunTime builds the executor
 * that is stored in the context. The executor is tied to the context's ShutdownContext, so its
 * life ends when ApplicationImpl.doStop closes that context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Stores the main ScheduledExecutorService under proxykey21, which SyntheticBeansProcessor.initRuntime
 * reads. Its shutdown is registered with the context's ShutdownContext.
 */
public class ThreadPoolSetup$createExecutor implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        //start of the recorder method
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] $quarkus_create_array_obj_variable) {

        // Read from the config doStart installs, so quarkus.thread-pool.shutdown-timeout=5s
        // arrives as a five-second Duration. A malformed value already fails when that config is
        // built.
        ThreadPoolConfig threadPoolConfig = ConfigProvider.getConfig().unwrap(SmallRyeConfig.class)
                .getConfigMapping(ThreadPoolConfig.class);
        ExecutorRecorder executorRecorder_deploy_0 = new io.quarkus.runtime.ExecutorRecorder(
                new RuntimeValue<>(threadPoolConfig));
        // The ShutdownContext is looked up under its class name and must already be in the
        // context. LaunchMode.NORMAL is fixed here.
        startupContext.putValue("proxykey21", executorRecorder_deploy_0
                .setupRunTime((ShutdownContext) startupContext.getValue(ShutdownContext.class.getName()),
                        LaunchMode.NORMAL, null, null));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}

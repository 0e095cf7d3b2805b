/*
 * Starts the application in two phases that share one StartupContext. Loading the class installs
 * the static-init config and runs the Jackson, Qute and static synthetic-bean tasks. doStart swaps
 * in the runtime config and runs the executor, Netty and runtime synthetic-bean tasks, and doStop
 * closes the context.
 */
package io.quarkus.runner;

import io.quarkus.runner.recorded.JacksonProcessor$jacksonSupport;
import io.quarkus.runner.recorded.NettyProcessor$registerEventLoopBeans705363396;
import io.quarkus.runner.recorded.QuteProcessor$createContext;
import io.quarkus.runner.recorded.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.runner.recorded.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.runner.recorded.ThreadPoolSetup$createExecutor;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.generated.RunTimeConfigCustomizer;
import io.quarkus.runtime.generated.StaticInitConfigCustomizer;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * The application that Quarkus.run loads by name. Static init installs the static-init config and runs
 * the static tasks; doStart installs the runtime config and runs the runtime tasks, each in the order
 * in which they read each other's values.
 */
public class ApplicationImpl extends Application {

    /**
     * Assigned once during class init, before any instance exists, so doStart and doStop never see
     * it null.
     */
    static StartupContext STARTUP_CONTEXT;

    static {
        // Installed before the tasks run because they read their mappings through
        // ConfigProvider.getConfig(). This config holds only build-time mappings, so a task asking
        // it for a runtime-only mapping would throw.
        QuarkusConfigFactory.setConfig(ConfigUtils.emptyConfigBuilder()
                .withCustomizers(new StaticInitConfigCustomizer()).build());
        STARTUP_CONTEXT = new StartupContext();
        new JacksonProcessor$jacksonSupport().deploy(STARTUP_CONTEXT);
        new QuteProcessor$createContext().deploy(STARTUP_CONTEXT);
        // Must stay after the Jackson and Qute tasks; run earlier, their proxykey values would not
        // yet be in the context.
        new SyntheticBeansProcessor$initStatic1190120725().deploy(STARTUP_CONTEXT);
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        // Stored before the runtime tasks run; the test reads this same array back from a
        // synthetic bean after start.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // withMappingInstance reads the build-time mappings from the static-init config installed above.
        QuarkusConfigFactory.setConfig(ConfigUtils.emptyConfigBuilder()
                .withCustomizers(new RunTimeConfigCustomizer()).build());
        new ThreadPoolSetup$createExecutor().deploy(STARTUP_CONTEXT);
        new NettyProcessor$registerEventLoopBeans705363396().deploy(STARTUP_CONTEXT);
        new SyntheticBeansProcessor$initRuntime975230615().deploy(STARTUP_CONTEXT);
    }

    @Override
    protected void doStop() {
        // Closing the context runs the shutdown the executor task registered, so that executor
        // rejects work afterwards.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // Build-time values survive the switch to the runtime config; an unset name yields "".
        return ConfigProvider.getConfig().unwrap(SmallRyeConfig.class).getConfigMapping(ApplicationConfig.class)
                .name().orElse("");
    }
}

/*
 * Holds the converter instances and config mapping descriptors that both RunTimeConfigCustomizer
 * and StaticInitConfigCustomizer register, so the two builders share one object of each. Each
 * descriptor comes from configClass with a class name and a property prefix, and ensureLoaded is
 * called for that class and for nested or related classes. All fields are static and set during
 * class initialization, which runs the first time a customizer reads one of them. The class is
 * abstract, and the customizers use only its static members.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.smallrye.config.ConfigMappings;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Extending AbstractConfigBuilder lets the static initializer call configClass and ensureLoaded
 * without qualification; since they are called from a static context, they have to be static
 * methods.
 */
public abstract class SharedConfig extends AbstractConfigBuilder {

    /**
     * Eleven converters, each created once at class initialization; both customizers pass these
     * same instances to withConverter.
     */
    static Converter cidrAddressConverter = new CidrAddressConverter();
    static Converter memorySizeConverter = new MemorySizeConverter();
    static Converter localeConverter = new LocaleConverter();
    static Converter levelConverter = new LevelConverter();
    static Converter inetSocketAddressConverter = new InetSocketAddressConverter();
    static Converter charsetConverter = new CharsetConverter();
    static Converter inetAddressConverter = new InetAddressConverter();
    static Converter regexConverter = new RegexConverter();
    static Converter zoneIdConverter = new ZoneIdConverter();
    static Converter durationConverter = new DurationConverter();
    static Converter pathConverter = new PathConverter();
    /**
     * The only descriptor set in its declaration; field initializers and static blocks run in
     * source order, so it exists before the static block calls ensureLoaded on ApplicationConfig.
     */
    static ConfigMappings.ConfigClass applicationConfig = configClass(
            "io.quarkus.runtime.ApplicationConfig",
            "quarkus.application");
    /**
     * The other fifteen descriptors are assigned in the static block below and stay null until
     * that block has run; both customizers only read them after class initialization completes.
     */
    static ConfigMappings.ConfigClass shutdownConfig;
    static ConfigMappings.ConfigClass liveReloadConfig;
    static ConfigMappings.ConfigClass configConfig;
    static ConfigMappings.ConfigClass jacksonBuildTimeConfig;
    static ConfigMappings.ConfigClass localesBuildTimeConfig;
    static ConfigMappings.ConfigClass logBuildTimeConfig;
    static ConfigMappings.ConfigClass logRuntimeConfig;
    static ConfigMappings.ConfigClass initRuntimeConfig;
    static ConfigMappings.ConfigClass threadPoolConfig;
    static ConfigMappings.ConfigClass quteConfig;
    static ConfigMappings.ConfigClass consoleRuntimeConfig;
    static ConfigMappings.ConfigClass quteRuntimeConfig;
    static ConfigMappings.ConfigClass picocliConfiguration;
    static ConfigMappings.ConfigClass launchConfig;
    static ConfigMappings.ConfigClass bannerRuntimeConfig;

    static {
        // ApplicationConfig is loaded here, after its descriptor was built, matching the
        // configClass-then-ensureLoaded pattern that the rest of the block follows.
        ensureLoaded("io.quarkus.runtime.ApplicationConfig");
        shutdownConfig = configClass(
                "io.quarkus.runtime.shutdown.ShutdownConfig",
                "quarkus.shutdown");
        ensureLoaded("io.quarkus.runtime.shutdown.ShutdownConfig");
        liveReloadConfig = configClass(
                "io.quarkus.runtime.LiveReloadConfig",
                "quarkus.live-reload");
        ensureLoaded("io.quarkus.runtime.LiveReloadConfig");
        // Three descriptors use the root prefix quarkus: this one, localesBuildTimeConfig and
        // initRuntimeConfig. Other prefixes are shared too, quarkus.log by the two log configs and
        // quarkus.qute by the two Qute configs.
        configConfig = configClass(
                "io.quarkus.runtime.ConfigConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.ConfigConfig");
        jacksonBuildTimeConfig = configClass(
                "io.quarkus.jackson.runtime.JacksonBuildTimeConfig",
                "quarkus.jackson");
        ensureLoaded("io.quarkus.jackson.runtime.JacksonBuildTimeConfig");
        localesBuildTimeConfig = configClass(
                "io.quarkus.runtime.LocalesBuildTimeConfig",
                "quarkus");
        ensureLoaded("io.quarkus.runtime.LocalesBuildTimeConfig");
        logBuildTimeConfig = configClass(
                "io.quarkus.runtime.logging.LogBuildTimeConfig",
                "quarkus.log");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig");
        // Nested group classes get their own ensureLoaded call without a descriptor: one here, and
        // eight under LogRuntimeConfig.
        ensureLoaded(
                "io.quarkus.runtime.logging.LogBuildTimeConfig$CategoryBuildTimeConfig");
        logRuntimeConfig = configClass(
                "io.quarkus.runtime.logging.LogRuntimeConfig",
                "quarkus.log");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig");
        ensureLoaded(
                "io.quarkus.runtime.logging.LogRuntimeConfig$SyslogConfig");
        ensureLoaded(
                "io.quarkus.runtime.logging.LogRuntimeConfig$AsyncConfig");
        ensureLoaded(
                "io.quarkus.runtime.logging.LogRuntimeConfig$ConsoleConfig");
        ensureLoaded(
                "io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig");
        ensureLoaded(
                "io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$RotationConfig");
        ensureLoaded(
                "io.quarkus.runtime.logging.LogRuntimeConfig$SocketConfig");
        ensureLoaded(
                "io.quarkus.runtime.logging.LogRuntimeConfig$CleanupFilterConfig");
        ensureLoaded(
                "io.quarkus.runtime.logging.LogRuntimeConfig$CategoryConfig");
        initRuntimeConfig = configClass(
                "io.quarkus.runtime.init.InitRuntimeConfig",
                "quarkus");
        ensureLoaded("io.quarkus.runtime.init.InitRuntimeConfig");
        threadPoolConfig = configClass(
                "io.quarkus.runtime.ThreadPoolConfig",
                "quarkus.thread-pool");
        ensureLoaded("io.quarkus.runtime.ThreadPoolConfig");
        quteConfig = configClass("io.quarkus.qute.runtime.QuteConfig",
                "quarkus.qute");
        ensureLoaded("io.quarkus.qute.runtime.QuteConfig");
        // QuteTestModeConfig and QuteDevModeConfig are loaded but have no field, so neither
        // customizer registers them.
        ensureLoaded("io.quarkus.qute.runtime.QuteTestModeConfig");
        ensureLoaded("io.quarkus.qute.runtime.QuteDevModeConfig");
        consoleRuntimeConfig = configClass(
                "io.quarkus.runtime.console.ConsoleRuntimeConfig",
                "quarkus.console");
        ensureLoaded("io.quarkus.runtime.console.ConsoleRuntimeConfig");
        quteRuntimeConfig = configClass(
                "io.quarkus.qute.runtime.QuteRuntimeConfig",
                "quarkus.qute");
        ensureLoaded("io.quarkus.qute.runtime.QuteRuntimeConfig");
        picocliConfiguration = configClass(
                "io.quarkus.picocli.runtime.PicocliConfiguration",
                "quarkus.picocli");
        ensureLoaded("io.quarkus.picocli.runtime.PicocliConfiguration");
        launchConfig = configClass(
                "io.quarkus.runtime.LaunchConfig", "quarkus.launch");
        ensureLoaded("io.quarkus.runtime.LaunchConfig");
        bannerRuntimeConfig = configClass(
                "io.quarkus.runtime.BannerRuntimeConfig",
                "quarkus.banner");
        // The block ends with sixteen descriptors in all, the count RunTimeConfigCustomizer
        // registers: six with withMappingInstance and ten with withMapping.
        ensureLoaded("io.quarkus.runtime.BannerRuntimeConfig");
    }
}

/*
 * Configures the SmallRye config builder used at runtime. configBuilder applies eleven default
 * values and registers eleven converters taken from SharedConfig at the default Quarkus priority.
 * It then adds a factory for properties-location sources and registers all sixteen SharedConfig
 * mapping descriptors. Reading a SharedConfig field runs that class's static initializer first, so
 * every descriptor is set before it is passed here.
 */
package io.quarkus.runtime.generated;

import static io.quarkus.runtime.configuration.ConverterSupport.DEFAULT_QUARKUS_CONVERTER_PRIORITY;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

public final class RunTimeConfigCustomizer extends AbstractConfigBuilder
        implements SmallRyeConfigBuilderCustomizer {
    @Override
    public void configBuilder(SmallRyeConfigBuilder builder) {
        // defaults is filled by the static block when this class is initialized, which happens
        // before any instance can call configBuilder, so all eleven entries are present here.
        withDefaultValues(builder, defaults);
        withConverter(builder, "io.smallrye.common.net.CidrAddress",
                DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.cidrAddressConverter);
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize",
                DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.memorySizeConverter);
        withConverter(builder, "java.util.Locale",
                DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.localeConverter);
        withConverter(builder, "java.util.logging.Level",
                DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.levelConverter);
        withConverter(builder, "java.net.InetSocketAddress",
                DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.inetSocketAddressConverter);
        withConverter(builder, "java.nio.charset.Charset",
                DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.charsetConverter);
        withConverter(builder, "java.net.InetAddress",
                DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.inetAddressConverter);
        withConverter(builder, "java.util.regex.Pattern",
                DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.regexConverter);
        withConverter(builder, "java.time.ZoneId",
                DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.zoneIdConverter);
        withConverter(builder, "java.time.Duration",
                DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.durationConverter);
        withConverter(builder, "java.nio.file.Path",
                DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.pathConverter);
        withSource(builder, new PropertiesLocationConfigSourceFactory());
        // The six descriptors that StaticInitConfigCustomizer registers with withMapping are
        // registered here with withMappingInstance; the ten from shutdownConfig on go through
        // withMapping and appear only in this customizer.
        withMappingInstance(builder, SharedConfig.applicationConfig);
        withMappingInstance(builder, SharedConfig.logBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.liveReloadConfig);
        withMappingInstance(builder, SharedConfig.quteConfig);
        withMappingInstance(builder, SharedConfig.jacksonBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.localesBuildTimeConfig);
        withMapping(builder, SharedConfig.shutdownConfig);
        withMapping(builder, SharedConfig.configConfig);
        withMapping(builder, SharedConfig.logRuntimeConfig);
        withMapping(builder, SharedConfig.initRuntimeConfig);
        withMapping(builder, SharedConfig.threadPoolConfig);
        withMapping(builder, SharedConfig.consoleRuntimeConfig);
        withMapping(builder, SharedConfig.quteRuntimeConfig);
        withMapping(builder, SharedConfig.picocliConfiguration);
        withMapping(builder, SharedConfig.launchConfig);
        withMapping(builder, SharedConfig.bannerRuntimeConfig);
    }

    /**
     * Static and shared by every instance, and holding the same eleven entries as
     * StaticInitConfigCustomizer.defaults in a separate map, so editing one leaves the other
     * unchanged; the capacity of 15 rounds up to a 16-slot table whose resize threshold is 12 at
     * load factor 0.75, so the eleven entries fit without resizing.
     */
    static Map defaults = new HashMap(15);

    static {
        // Quoted segments keep a dotted logger name as a single key segment, so
        // io.netty.util.internal.PlatformDependent0 is read as one name rather than five levels.
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level",
                "TRACE");
        defaults.put(
                "quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level",
                "WARN");
        defaults.put("quarkus.log.category.\"io.quarkus.config\".level",
                "ERROR");
        defaults.put("quarkus.log.level", "WARN");
        defaults.put("quarkus.log.console.darken", "0");
        defaults.put(
                "quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with",
                "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        // The value holds three comma-separated entries.
        defaults.put(
                "quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with",
                "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        defaults.put("quarkus.banner.enabled", "false");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with",
                "JBoss Threads version");
        defaults.put("platform.quarkus.native.builder-image",
                "mandrel");
        defaults.put("quarkus.profile", "prod");
    }
}

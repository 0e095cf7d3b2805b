/*
 * Configures the SmallRye config builder used during static initialization. configBuilder applies
 * the same eleven default values and the same eleven SharedConfig converters as
 * RunTimeConfigCustomizer, and adds the same properties-location source factory, but registers
 * only six mapping descriptors. Its defaults map is a separate static map with the same entries,
 * so an edit to one is not seen by the other.
 */
package io.quarkus.runtime.generated;

import static io.quarkus.runtime.configuration.ConverterSupport.DEFAULT_QUARKUS_CONVERTER_PRIORITY;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

public final class StaticInitConfigCustomizer extends AbstractConfigBuilder
        implements SmallRyeConfigBuilderCustomizer {
    @Override
    public void configBuilder(SmallRyeConfigBuilder builder) {
        // All eleven defaults are in place by now, since the static block runs when the class is
        // initialized, before any instance exists.
        withDefaultValues(builder, defaults);
        // Converters come from SharedConfig, so reading the first one initializes that class and
        // sets up every descriptor used below.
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
        // Only six of SharedConfig's sixteen descriptors are registered, each with withMapping;
        // RunTimeConfigCustomizer passes these same six to withMappingInstance and adds the other
        // ten.
        withMapping(builder, SharedConfig.applicationConfig);
        withMapping(builder, SharedConfig.logBuildTimeConfig);
        withMapping(builder, SharedConfig.liveReloadConfig);
        withMapping(builder, SharedConfig.quteConfig);
        withMapping(builder, SharedConfig.jacksonBuildTimeConfig);
        withMapping(builder, SharedConfig.localesBuildTimeConfig);
    }

    /**
     * Eleven entries against a requested capacity of 15: HashMap rounds up to 16 slots with a
     * resize threshold of 12, so no resize happens while filling.
     */
    static Map defaults = new HashMap(15);

    static {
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
        // Comma-separated value with three entries, identical to the runtime customizer's.
        defaults.put(
                "quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with",
                "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        defaults.put("quarkus.banner.enabled", "false");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with",
                "JBoss Threads version");
        defaults.put("platform.quarkus.native.builder-image",
                "mandrel");
        // quarkus.profile defaults to prod here and in the runtime customizer.
        defaults.put("quarkus.profile", "prod");
    }
}

/*
 * Checks StaticInitConfigCustomizer and RunTimeConfigCustomizer without starting the application.
 * build adds the test's values as a PropertiesConfigSource at ordinal 400. runtime first installs
 * a static-init config globally through QuarkusConfigFactory, then builds the runtime one, so each
 * runtime test replaces that global state and leaves its own behind. The tests cover defaults,
 * which mappings each config holds, files named by quarkus.config.locations, value converters,
 * validation failures, and the build-time values the runtime config keeps.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.qute.runtime.QuteConfig;
import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.smallrye.config.ConfigValidationException;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.ZoneId;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import org.jboss.logmanager.Level;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Builds the two configs the way ApplicationImpl does, with extra values standing in for system properties. */
class ConfigCustomizersTest {

    static SmallRyeConfig build(SmallRyeConfigBuilderCustomizer customizer, Map<String, String> values) {
        return ConfigUtils.emptyConfigBuilder().withCustomizers(customizer)
                .withSources(new PropertiesConfigSource(values, "test", 400)).build();
    }

    static SmallRyeConfig staticInit(Map<String, String> values) {
        return build(new StaticInitConfigCustomizer(), values);
    }

    /** Installs the static-init config first, as runtime withMappingInstance reads it. */
    static SmallRyeConfig runtime(Map<String, String> staticValues, Map<String, String> values) {
        // Left installed after the call returns; a later test's runtime call overwrites it.
        QuarkusConfigFactory.setConfig(staticInit(staticValues));
        return build(new RunTimeConfigCustomizer(), values);
    }

    @Test
    void staticInitHasDefaultsAndOnlyBuildTimeMappings() {
        SmallRyeConfig config = staticInit(Map.of());
        // Both defaults are present with no input at all.
        assertEquals("WARN", config.getRawValue("quarkus.log.level"));
        assertEquals("prod", config.getRawValue("quarkus.profile"));
        for (Class<?> mapping : List.of(ApplicationConfig.class, LogBuildTimeConfig.class, LiveReloadConfig.class,
                QuteConfig.class, JacksonBuildTimeConfig.class, LocalesBuildTimeConfig.class)) {
            assertNotNull(config.getConfigMapping(mapping));
        }
        // Runtime-only mappings such as ShutdownConfig are absent here, and asking for one throws
        // NoSuchElementException.
        assertThrows(NoSuchElementException.class, () -> config.getConfigMapping(ShutdownConfig.class));
    }

    @Test
    void runtimeDefaultsReachTheMappings() {
        SmallRyeConfig config = runtime(Map.of(), Map.of());
        LogRuntimeConfig log = config.getConfigMapping(LogRuntimeConfig.class);
        // The defaults reach the typed mapping, not only the raw values: WARN as the root level,
        // ERROR for io.quarkus.config and darken 0.
        assertEquals(Level.WARN, log.level());
        assertEquals(Level.ERROR, log.categories().get("io.quarkus.config").level().getLevel());
        assertEquals(0, log.console().darken());
        assertFalse(config.getConfigMapping(BannerRuntimeConfig.class).enabled());
        // Cleanup filters are keyed by logger name; this one lowers three message prefixes to
        // TRACE.
        LogRuntimeConfig.CleanupFilterConfig unsafe = log.filters().get("io.netty.util.internal.PlatformDependent0");
        assertEquals(List.of("direct buffer constructor", "jdk.internal.misc.Unsafe", "sun.misc.Unsafe"),
                unsafe.ifStartsWith());
        assertEquals(Level.TRACE, unsafe.targetLevel());
        LogRuntimeConfig.CleanupFilterConfig dns = log.filters()
                .get("io.netty.resolver.dns.DnsServerAddressStreamProviders");
        // Only the count of this filter's prefixes is checked, not their text.
        assertEquals(1, dns.ifStartsWith().size());
        assertEquals(Level.WARN, dns.targetLevel());
        assertEquals(List.of("JBoss Threads version"), log.filters().get("org.jboss.threads").ifStartsWith());
    }

    @Test
    void fileNamedByConfigLocationsWinsOverDefaults(@TempDir Path dir) throws Exception {
        // The file only sets the level; darken staying 0 shows the file is layered over the
        // defaults rather than replacing them.
        Path file = Files.writeString(dir.resolve("app.properties"), "quarkus.log.level=DEBUG\n");
        LogRuntimeConfig log = runtime(Map.of(), Map.of("quarkus.config.locations", file.toUri().toString()))
                .getConfigMapping(LogRuntimeConfig.class);
        assertEquals(Level.DEBUG, log.level());
        assertEquals(0, log.console().darken());
    }

    @Test
    void registeredConvertersReadEachKindAndABadValueIsNamed() {
        // Each string goes through a different converter: "^x.*" becomes a Pattern matching "xyz",
        // "ISO-8859-1" a Charset, "de-CH" a Locale and "Europe/Paris" a ZoneId.
        SmallRyeConfig staticConfig = staticInit(Map.of("quarkus.qute.template-path-exclude", "^x.*",
                "quarkus.qute.default-charset", "ISO-8859-1", "quarkus.default-locale", "de-CH",
                "quarkus.jackson.timezone", "Europe/Paris"));
        QuteConfig qute = staticConfig.getConfigMapping(QuteConfig.class);
        assertTrue(qute.templatePathExclude().matcher("xyz").matches());
        assertEquals(StandardCharsets.ISO_8859_1, qute.defaultCharset());
        assertEquals(Locale.forLanguageTag("de-CH"),
                staticConfig.getConfigMapping(LocalesBuildTimeConfig.class).defaultLocale().orElseThrow());
        assertEquals(ZoneId.of("Europe/Paris"), staticConfig.getConfigMapping(JacksonBuildTimeConfig.class).timezone());

        // "5s" converts to Duration.ofSeconds(5), and DEBUG to the log-manager Level.
        SmallRyeConfig config = runtime(Map.of(),
                Map.of("quarkus.thread-pool.shutdown-timeout", "5s", "quarkus.log.level", "DEBUG"));
        assertEquals(Duration.ofSeconds(5), config.getConfigMapping(ThreadPoolConfig.class).shutdownTimeout());
        assertEquals(Level.DEBUG, config.getConfigMapping(LogRuntimeConfig.class).level());

        // "soon" is not a duration, so building the config itself fails, and the error message
        // names the offending key.
        ConfigValidationException bad = assertThrows(ConfigValidationException.class,
                () -> runtime(Map.of(), Map.of("quarkus.thread-pool.shutdown-timeout", "soon")));
        assertTrue(bad.getMessage().contains("quarkus.thread-pool.shutdown-timeout"), bad.getMessage());
    }

    @Test
    void runtimeKeepsTheInstalledBuildTimeValues() {
        // The raw value shows the runtime "changed", while the ApplicationConfig mapping keeps the
        // installed build-time "built". This is what ApplicationImpl.getName returns after start.
        SmallRyeConfig config = runtime(Map.of("quarkus.application.name", "built"),
                Map.of("quarkus.application.name", "changed"));
        assertEquals("changed", config.getRawValue("quarkus.application.name"));
        assertEquals("built", config.getConfigMapping(ApplicationConfig.class).name().orElseThrow());
    }
}

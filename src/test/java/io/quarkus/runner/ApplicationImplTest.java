/*
 * Starts ApplicationImpl once per test class with a Jackson naming-strategy property and two
 * arguments. The tests then fetch beans from ArcRecorder.syntheticBeanProviders by id and check
 * them. All tests share the one static instance. The order annotations put the stopping test last,
 * after the tests that need the application running.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import io.netty.channel.MultithreadEventLoopGroup;
import io.netty.util.NettyRuntime;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.jackson.runtime.JacksonSupport;
import io.quarkus.qute.runtime.QuteRecorder;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Starts the application once in this JVM, as Quarkus.run does, and reads the beans its tasks register. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {

    static ApplicationImpl application;

    @BeforeAll
    static void start() {
        // Must be set before new ApplicationImpl() below, whose class init runs the Jackson task
        // against the static-init config.
        System.setProperty("quarkus.jackson.property-naming-strategy",
                PropertyNamingStrategies.SnakeCaseStrategy.class.getName());
        application = new ApplicationImpl();
        application.start(new String[] { "alpha", "beta" });
    }

    static Object bean(String id) {
        // Passes null to the provider looked up by id; the ids below are used exactly as given.
        return ArcRecorder.syntheticBeanProviders.get(id).apply(null);
    }

    @Test
    @Order(1)
    void eventLoopBeansHaveOneAndTheDefaultCount() {
        // One group is expected to have a single executor, the other twice the processor count,
        // for example 8 on a four-processor machine.
        assertEquals(1, ((MultithreadEventLoopGroup) bean(
                "io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3")).executorCount());
        assertEquals(2 * NettyRuntime.availableProcessors(), ((MultithreadEventLoopGroup) bean(
                "io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8")).executorCount());
    }

    @Test
    @Order(1)
    void staticBeansComeFromTheirOwnRecorders() {
        QuteRecorder.QuteContext qute = (QuteRecorder.QuteContext) bean(
                "io_quarkus_qute_runtime_QuteRecorder$QuteContext_a4c5659db1920e9eac7e2dee4095d9a4a28919dd");
        assertEquals(Set.of("templates"), qute.getTemplateRoots());
        JacksonSupport jackson = (JacksonSupport) bean(
                "io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da");
        assertEquals(PropertyNamingStrategies.SnakeCaseStrategy.class,
                jackson.configuredNamingStrategy().orElseThrow().getClass());
    }

    @Test
    @Order(2)
    void startHandsOnArgumentsAndExecutorAndStopEndsIt() throws Exception {
        // The arguments given to start come back unchanged as this bean's value.
        assertArrayEquals(new String[] { "alpha", "beta" },
                (String[]) bean("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a"));
        ScheduledExecutorService executor = (ScheduledExecutorService) bean(
                "java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51");
        // A 10 ms delayed task, waited on for up to 5 s, shows the executor really runs work.
        assertEquals("ran", executor.schedule(() -> "ran", 10, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));

        // Stops for good, since nothing restarts the application. The executor then refuses
        // execute with RejectedExecutionException because closing the context shut it down.
        application.stop();
        assertFalse(application.isStarted());
        assertThrows(RejectedExecutionException.class, () -> executor.execute(() -> {
        }));
    }
}

/*
 * Registers four runtime-initialized synthetic beans with ArC from values already held in the
 * startup context. deploy_0 wraps each source value with ArcRecorder.createFunction and stores the
 * wrappers under proxykey37 to proxykey40. It then reads them back into a map keyed by bean id and
 * passes that map to initRuntimeSupplierBeans. Two of the sources, proxykey15 and proxykey19, are
 * written by the NettyProcessor event-loop task, so that task has to deploy before this one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        //start of the recorder method
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] $quarkus_create_array_obj_variable) {

        ArcRecorder arcRecorder_deploy_0 = new io.quarkus.arc.runtime.ArcRecorder();
        // The raw command-line arguments are read under a fixed StartupContext key rather than a
        // proxykey, cast to Supplier, and become the source of the java.lang.Object bean.
        startupContext.putValue("proxykey37", arcRecorder_deploy_0
                .createFunction(
                        (java.util.function.Supplier) startupContext
                                .getValue(
                                        "io.quarkus.runtime.StartupContext.raw-command-line-args")));
        startupContext.putValue("proxykey38", arcRecorder_deploy_0
                .createFunction(
                        (java.util.function.Supplier) startupContext
                                .getValue(
                                        "proxykey15")));
        startupContext.putValue("proxykey39", arcRecorder_deploy_0
                .createFunction(
                        (java.util.function.Supplier) startupContext
                                .getValue(
                                        "proxykey19")));
        startupContext.putValue("proxykey40", arcRecorder_deploy_0
                .createFunction(
                        startupContext
                                .getValue(
                                        "proxykey21")));
        // Traced: the first EventLoopGroup id gets proxykey38, built from proxykey15
        // (createEventLoop(1)); the second gets proxykey39 from proxykey19 (createEventLoop(0));
        // the ScheduledExecutorService id gets proxykey40 from proxykey21.
        Map runtimeSuppliers = new HashMap();
        runtimeSuppliers
                .put(
                        "io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",
                        startupContext
                                .getValue(
                                        "proxykey38"));
        runtimeSuppliers
                .put(
                        "io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",
                        startupContext
                                .getValue(
                                        "proxykey39"));
        runtimeSuppliers
                .put(
                        "java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a",
                        startupContext
                                .getValue(
                                        "proxykey37"));
        runtimeSuppliers
                .put(
                        "java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                        startupContext
                                .getValue(
                                        "proxykey40"));
        // Left empty, so initRuntimeSupplierBeans gets no type entries.
        Map runtimeTypes = new HashMap();
        arcRecorder_deploy_0.initRuntimeSupplierBeans(runtimeSuppliers, runtimeTypes);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}

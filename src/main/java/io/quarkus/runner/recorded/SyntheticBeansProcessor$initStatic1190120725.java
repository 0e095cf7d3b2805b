/*
 * Registers two statically initialized synthetic beans, a QuteContext and a JacksonSupport, with
 * ArC. deploy_0 wraps the context values stored under proxykey26 and proxykey32 with
 * ArcRecorder.createFunction and saves the wrappers as proxykey36 and proxykey41. It then reads
 * them back into a map keyed by bean id for initStaticSupplierBeans. Both source keys have to be
 * in the context before deploy runs.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        // Names the step on the context before any recorded call runs.
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        //start of the recorder method
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] $quarkus_create_array_obj_variable) {

        // One recorder serves both createFunction calls and the final initStaticSupplierBeans
        // call.
        ArcRecorder arcRecorder_deploy_0 = new io.quarkus.arc.runtime.ArcRecorder();
        startupContext.putValue("proxykey36", arcRecorder_deploy_0
                .createFunction(
                        (java.util.function.Supplier) startupContext
                                .getValue(
                                        "proxykey26")));
        startupContext.putValue("proxykey41", arcRecorder_deploy_0
                .createFunction(
                        (java.util.function.Supplier) startupContext
                                .getValue(
                                        "proxykey32")));
        // Filled in reverse order: QuteContext gets proxykey41, which comes from proxykey32, and
        // JacksonSupport gets proxykey36, which comes from proxykey26. Keep each bean id with its
        // own source key.
        Map staticSuppliers = new HashMap();
        staticSuppliers
                .put(
                        "io_quarkus_qute_runtime_QuteRecorder$QuteContext_a4c5659db1920e9eac7e2dee4095d9a4a28919dd",
                        startupContext
                                .getValue(
                                        "proxykey41"));
        staticSuppliers
                .put(
                        "io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",
                        startupContext
                                .getValue(
                                        "proxykey36"));
        // No entries are added, so initStaticSupplierBeans receives an empty type map alongside
        // the two suppliers.
        Map staticTypes = new HashMap();

        arcRecorder_deploy_0.initStaticSupplierBeans(staticSuppliers, staticTypes);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}

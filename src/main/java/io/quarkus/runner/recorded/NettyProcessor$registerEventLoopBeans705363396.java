/*
 * Records two Netty event loop values into the shared startup context for later tasks to read.
 * deploy names the build step, then deploy_0 makes one NettyRecorder, calls createEventLoop with 1
 * and then 0, and stores the results under proxykey15 and proxykey19, which the
 * SyntheticBeansProcessor runtime task reads.
 */
package io.quarkus.runner.recorded;

import io.quarkus.netty.runtime.NettyRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class NettyProcessor$registerEventLoopBeans705363396 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("NettyProcessor.registerEventLoopBeans");
        //start of the recorder method
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] $quarkus_create_array_obj_variable) {

        NettyRecorder nettyRecorder_deploy_0 = new io.quarkus.netty.runtime.NettyRecorder();
        startupContext.putValue("proxykey15", nettyRecorder_deploy_0
                .createEventLoop(1));
        startupContext.putValue("proxykey19", nettyRecorder_deploy_0
                .createEventLoop(0));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}

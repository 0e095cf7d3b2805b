/*
 * Entry point only: forwards the arguments unchanged to Quarkus.run and does nothing else.
 */
package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The jar's main class. It is kept apart from ApplicationImpl so that Quarkus.run sets up the log
 * manager before ApplicationImpl's static init runs.
 */
public class Main {

    public static void main(String[] args) {
        Quarkus.run(args);
    }
}

/*
 * Launches the stub Elasticsearch script as a child process on port 0, reads its first output line
 * to learn the URL it listens on, and stops the process on close.
 */
package io.micronaut.elasticsearch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Runs stubs/ElasticsearchStub.java as its README start does, on a free port.
 */
public final class StubServer implements AutoCloseable {

    private final Process process;
    private final String url;

    private StubServer(Process process, String url) {
        this.process = process;
        this.url = url;
    }

    public static StubServer start() throws IOException {
        // Reuses the running JVM's launcher when it is known, so the script runs on the same Java
        // as the tests.
        String java = ProcessHandle.current().info().command().orElse("java");
        Process process = new ProcessBuilder(java, "stubs/ElasticsearchStub.java", "0").redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
        // Errors are merged into the output, so a failed start shows its message here, and the URL
        // is whatever follows " on ".
        if (line == null || !line.contains(" on ")) {
            process.destroy();
            throw new IOException("The stub did not start: " + line);
        }
        return new StubServer(process, line.substring(line.indexOf(" on ") + 4));
    }

    public String url() {
        return url;
    }

    @Override
    public void close() {
        process.destroy();
    }
}

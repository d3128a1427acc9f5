package com.lanbeno.th;

import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.StandInServer;

/** The stand-in server in a test's folder, loading the plugin's built classes as the host loads its jar. */
final class StandIn {
    private final Path folder;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private StandInServer server;

    StandIn(Path folder) throws Exception {
        this.folder = folder;
        start();
    }

    void start() throws Exception {
        server = new StandInServer(new File("target/classes"), folder.toFile(), new PrintStream(printed, true, StandardCharsets.UTF_8));
        server.enable();
    }

    void stop() {
        server.disable();
    }

    /** Feeds the console lines and returns what they printed. */
    String run(String... lines) {
        printed.reset();
        for (String line : lines) {
            server.command(line);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    Path file(String name) {
        return folder.resolve("plugins/Throw").resolve(name);
    }

    /** Replaces each match of regex in one of the plugin's files, as a server owner edits it. */
    void edit(String name, String regex, String replacement) throws IOException {
        String text = Files.readString(file(name));
        String edited = text.replaceAll(regex, replacement);
        assertNotEquals(text, edited, regex);
        Files.writeString(file(name), edited);
    }
}

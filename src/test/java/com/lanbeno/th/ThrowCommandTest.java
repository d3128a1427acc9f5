/*
 * Exercises the /throw command through StandIn, which runs the plugin over a fresh @TempDir folder
 * for each test and returns only the output of the lines passed to one run call. The tests cover
 * enable and restart, usage and reload messages with the permissions each needs, and tab
 * completion.
 */
package com.lanbeno.th;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ThrowCommandTest {
    private static final String USAGE = "\u00A78[\u00A76Throw\u00A78] \u00A77Usage: \u00A7e/throw reload";

    @TempDir
    Path folder;
    StandIn server;

    @BeforeEach
    void start() throws Exception {
        server = new StandIn(folder);
    }

    @Test
    void enableMakesBothFilesAndARestartKeepsAnEditedOne() throws Exception {
        assertNotNull(Main.getInstance());
        assertTrue(Files.exists(server.file("checklist.yml")));
        // edit fails unless the regex matched, so this also proves that the generated config.yml
        // holds &6Throw.
        server.edit("config.yml", "&6Throw", "&6Edited");
        server.stop();
        assertNull(Main.getInstance());

        // start builds a new server over the same folder, so the edited config.yml is read again
        // rather than written afresh, and the prefix shows Edited.
        server.start();
        assertTrue(server.run("throw").startsWith("\u00A78[\u00A76Edited\u00A78] \u00A77Usage"));
    }

    @Test
    void usageGoesToTheConsoleAndToAPlayerWithThrowCommand() {
        assertTrue(server.run("throw").startsWith(USAGE));
        // Without throw.command a player's /throw prints nothing, even when they hold
        // throw.reload.
        assertEquals("", server.run("/throw", "perm throw.reload", "/throw"));
        assertTrue(server.run("perm throw.command", "/throw").startsWith("[to Steve] " + USAGE));
    }

    @Test
    void reloadNeedsThrowReloadAndShowsTheEditedPrefix() throws Exception {
        server.edit("config.yml", "&6Throw", "&6New");
        assertEquals("", server.run("perm throw.command", "/throw reload"));

        String printed = server.run("perm throw.reload", "/throw reload");
        // The console log line comes before the player's message.
        assertTrue(printed.startsWith("[Throw] Reloading config.yml\n[to Steve] \u00A78[\u00A76New\u00A78] \u00A7aReloaded"), printed);
    }

    @Test
    void tabOffersReloadByWhatWasTypedToAPermittedPlayer() {
        assertEquals("[]\n", server.run("tab throw "));
        // RE matches reload without regard to case, x matches nothing, and a second argument gets
        // no offers; each tab line prints one list.
        assertEquals("[reload]\n[]\n[]\n", server.run("perm throw.admin", "tab throw RE", "tab throw x", "tab throw reload "));
    }
}

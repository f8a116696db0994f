/*
 * Starts the plug-in once per test with PermissionsEx present but empty, Alice and Op online and
 * Bob offline. Its properties.yml gives the header two lines and sets the group footer to %none%.
 * The tests then check the staff listing and each way a message is delivered.
 */
package com.evlenex.automaticstaff;

import static com.evlenex.automaticstaff.AutomaticStaffTest.*;
import static com.evlenex.automaticstaff.util.Properties.*;
import static org.junit.Assert.*;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

/** Alone in its JVM (pom.xml): texts stay loaded. */
public class EditedPropertiesTest {

    @Before
    public void start() throws Exception {
        new AutomaticStaffTest().clean();
        write("PermissionsEx/config.yml", "");
        write("AutomaticStaff/properties.yml", "MESSAGE-HEADER: [one, two]\nmessage-group-footer: '%none%'");
        StandInServer.start("+Alice", "+Op", "Bob");
    }

    @Test
    public void fileLinesReplaceDefaultsAndNoneDropsTheSeparator() throws Exception {
        String staff = run("staff");
        assertTrue(staff.startsWith("one\ntwo\n§4§lOwner\n"));
        // No blank line appears, so the %none% footer leaves out the line between groups.
        assertFalse(staff.contains("\n\n"));
    }

    @Test
    public void deliveriesReachTheirPlayersAndTitlesNeedTwoLines() throws Exception {
        Player alice = Bukkit.getOnlinePlayers().get(0);
        // Op gets the permission that broadcastMessageExempt skips, so only Alice receives the
        // footer.
        Bukkit.getOnlinePlayers().get(1).permissions.add("x");
        MESSAGE_HEADER.broadcastMessage();
        MESSAGE_FOOTER.broadcastMessageExempt("x");
        MESSAGE_HEADER.sendTitle(alice);
        // The footer has one line, so neither this call nor its broadcastTitle prints a title.
        MESSAGE_FOOTER.sendTitle(alice);
        MESSAGE_FOOTER.broadcastTitle();
        MESSAGE_HEADER.broadcastTitle();
        assertEquals("Alice: one\nOp: one\nAlice: two\nOp: two\nAlice: " + MESSAGE_FOOTER.getMessage()[0]
                + "\nAlice (title): one / two\nAlice (title): one / two\nOp (title): one / two\n", out.toString("UTF-8"));
    }
}

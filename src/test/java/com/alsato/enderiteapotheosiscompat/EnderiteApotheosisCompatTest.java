/*
 * Captures standard error while the stub loader plays smithing takes for three enderite items,
 * then counts two log messages in that output.
 */
package com.alsato.enderiteapotheosiscompat;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.neoforged.fml.ModLoader;

import org.junit.Test;

public class EnderiteApotheosisCompatTest {
    @Test
    public void guardsSwordAndShieldTakesOnly() throws Exception {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        System.setErr(new PrintStream(err, true));
        ModLoader.main(new String[] {"enderitemod:enderite_sword", "enderitemod:enderite_axe", "enderitemod:enderite_shield"});
        // The split length is the number of occurrences plus one, so 2 means one load message and
        // 3 below means two guard messages.
        assertEquals(2, err.toString().split("v0.1.6 loaded").length);
        assertEquals(3, err.toString().split("Guarding Enderite").length);
    }
}

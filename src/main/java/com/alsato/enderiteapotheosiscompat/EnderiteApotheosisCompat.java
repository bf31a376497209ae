/*
 * Declares the mod entry class under the id kept in MOD_ID, and logs one line when the mod loader
 * constructs it; LOGGER is also used by the smithing mixin.
 */
package com.alsato.enderiteapotheosiscompat;

import com.mojang.logging.LogUtils;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod("enderite_apotheosis_compat")
public final class EnderiteApotheosisCompat {
    public static final String MOD_ID = "enderite_apotheosis_compat";
    public static final Logger LOGGER = LogUtils.getLogger();

    public EnderiteApotheosisCompat() {
        LOGGER.info("Enderite/Apotheosis Compat v0.1.6 loaded (sword/shield pearl charging guard)");
    }
}

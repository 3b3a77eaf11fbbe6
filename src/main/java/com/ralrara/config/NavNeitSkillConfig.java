package com.ralrara.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Settings are read from RalraRa-Skill.json in the Fabric config directory. Gson maps JSON
 * keys to these public field names, so renaming a field orphans its saved value.
 */
public class NavNeitSkillConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("RalraRa-Skill.json");

    /**
     * load() replaces this object, so callers should read INSTANCE each time rather than keep a
     * reference to it.
     */
    public static NavNeitSkillConfig INSTANCE = new NavNeitSkillConfig();

    // Enchantment values
    public double sharpnessPerLevel = 0.2;
    public double powerPerLevel = 0.2;
    public double smitePerLevel = 0.2;
    public double banePerLevel = 0.2;
    public double densityPerLevel = 0.2;
    public double impalingPerLevel = 0.2;
    public double protectionPerLevel = 0.04;
    public double fireProtectionPerLevel = 0.04;
    public double blastProtectionPerLevel = 0.04;
    public double projectileProtectionPerLevel = 0.04;
    public double featherFallingPerLevel = 0.04;

    // Breach specific
    public int breachArmorPerLevel = 4;

    // Armor settings
    public double armorReductionPerPoint = 1.0;
    public double minimumDamageAfterArmor = 1.0;
    public boolean allowArmorBypass = true;

    // Attribute range
    public boolean modifyAttributeRange = true;
    public double attributeMinValue = 0.0;
    /**
     * Double.MAX_VALUE leaves the upper bound effectively open.
     */
    public double attributeMaxValue = Double.MAX_VALUE;

    // EXP requirement settings
    public long xpBaseRequired = 0L;

    public long xpPerLevel = 1L;

    // Maximum EXP cost for a single level.
    public long xpMaxCost = 1000000L;

    // Stat Level Caps: Max level allocatable for each specific skill stat.
    public int capAgi = 100;
    public int capLck = 100;
    public int capHgr = 100;
    public int capCrt = 100;
    public int capCrd = 100;
    public int capDbs = 100;
    public int capTdg = 100;
    public int capLdg = 100;
    public int capDdg = 100;
    public int capAbl = 100;
    public int capCts = 100;
    public int capLst = 100;
    public int capBlk = 100;

    // Stat Multiplier Caps: Maximum percentage values for these rates.
    public double critMaxPercent = 15.0;
    public double doubleStrikeMaxPercent = 10.0;
    public double trueDmgMaxPercent = 15.0;
    public double lastStrikeMaxPercent = 1.0;
    public double deathDmgMaxPercent = 5.0;

    public double absoluteBlockMaxPercent = 15.0;
    public double counterStrikeMaxPercent = 15.0;
    public double lastStandMaxPercent = 10.0;
    public double blockMaxPercent = 15.0;

    public double counterStrikeReflectRatio = 0.5;
    public double blockReduceRatio = 0.5;
    public double lastStandReviveHpRatio = 0.2;

    // Hunger stats scaling
    public double hungerCapBonusPerPoint = 1.0;
    public double hungerEfficiencyPerPointPercent = 5.0;

    /**
     * A missing file, an empty file (fromJson gives null), malformed JSON, a value of the wrong
     * type or an IOException all fall back to the defaults.
     */
    public static void load() {
        if(Files.exists(PATH)) {
            try(Reader reader = Files.newBufferedReader(PATH, StandardCharsets.UTF_8)) {
                INSTANCE = GSON.fromJson(reader, NavNeitSkillConfig.class);
                if(INSTANCE == null) {
                    INSTANCE = new NavNeitSkillConfig();
                }
            } catch (IOException | JsonParseException | NumberFormatException ignored) {
                INSTANCE = new NavNeitSkillConfig();
            }
        } else {
            INSTANCE = new NavNeitSkillConfig();
        }

        // The file is always rewritten, so a first run creates it. Any field absent from an older
        // file is written with its default, because Gson keeps the no-arg constructor's initial
        // values.
        save();
    }

    /**
     * Write failures are ignored, so the in-memory INSTANCE stays in use even if the file cannot
     * be written.
     */
    public static void save() {
        try {
            Files.createDirectories(PATH.getParent());
            try(Writer writer = Files.newBufferedWriter(PATH, StandardCharsets.UTF_8)) {
                GSON.toJson(INSTANCE, writer);
            }
        } catch(IOException ignored) {}
    }
}

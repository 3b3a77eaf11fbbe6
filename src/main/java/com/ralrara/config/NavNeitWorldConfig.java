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
 * World level settings, read from RalraRa-World.json in the Fabric config directory in the same
 * way as NavNeitSkillConfig. It holds no setting yet, so the file it writes is an empty object.
 */
public class NavNeitWorldConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("RalraRa-World.json");

    public static NavNeitWorldConfig INSTANCE = new NavNeitWorldConfig();

    /**
     * A missing file, an empty file, malformed JSON or an IOException all fall back to the
     * defaults; the file is then rewritten.
     */
    public static void load() {
        INSTANCE = null;
        if (Files.exists(PATH)) {
            try (Reader reader = Files.newBufferedReader(PATH, StandardCharsets.UTF_8)) {
                INSTANCE = GSON.fromJson(reader, NavNeitWorldConfig.class);
            } catch (IOException | JsonParseException ignored) {
            }
        }
        if (INSTANCE == null) {
            INSTANCE = new NavNeitWorldConfig();
        }
        try {
            Files.createDirectories(PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(PATH, StandardCharsets.UTF_8)) {
                GSON.toJson(INSTANCE, writer);
            }
        } catch (IOException ignored) {
        }
    }
}

// Stand-in for Fabric Loader's entrypoint handling: reads fabric.mod.json from the classpath and runs the
// "main" (onInitialize) or "client" (onInitializeClient) entrypoints it lists, once per key per JVM.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Entrypoints {
	private static final Set<String> DONE = new HashSet<>();

	public static synchronized void run(String key) {
		if (!key.equals("main") && !key.equals("client")) throw new IllegalArgumentException(key);
		if (!DONE.add(key)) return;
		for (JsonElement e : list(key, "entrypoints")) {
			Object o;
			try {
				o = Class.forName(e.getAsString()).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException x) {
				throw new RuntimeException("Cannot create entrypoint " + e, x);
			}
			if (key.equals("main")) ((ModInitializer) o).onInitialize();
			else ((ClientModInitializer) o).onInitializeClient();
		}
	}

	/** The entries of {@code key} (in object {@code in}, or at top level if null) of every fabric.mod.json on the classpath. */
	static List<JsonElement> list(String key, String in) {
		Map<String, JsonObject> mods = new LinkedHashMap<>();
		try {
			for (URL u : Collections.list(ClassLoader.getSystemResources("fabric.mod.json")))
				try (Reader r = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) {
					JsonObject mod = JsonParser.parseReader(r).getAsJsonObject();
					mods.putIfAbsent(mod.get("id").getAsString(), mod);
				}
		} catch (IOException x) {
			throw new UncheckedIOException(x);
		}
		List<JsonElement> out = new ArrayList<>();
		for (JsonObject mod : mods.values()) {
			JsonObject o = in == null ? mod : mod.getAsJsonObject(in);
			if (o != null && o.has(key)) o.getAsJsonArray(key).forEach(out::add);
		}
		return out;
	}
}

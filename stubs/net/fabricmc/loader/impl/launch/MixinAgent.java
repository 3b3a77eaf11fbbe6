// Stand-in for Fabric Loader's Mixin bootstrap: a java agent (Premain-Class) that starts sponge-mixin with this
// class as its Mixin service (and global property service), adds the mixin configs that fabric.mod.json lists,
// reports side CLIENT, reaches phase DEFAULT and transforms net/minecraft/ classes as they load.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

public class MixinAgent extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	private static final ClassLoader CL = ClassLoader.getSystemClassLoader();
	private static final Map<IPropertyKey, Object> PROPS = Collections.synchronizedMap(new HashMap<>());
	private static IConsumer<Phase> phase;

	public static void premain(String args, Instrumentation inst) {
		MixinBootstrap.init();
		for (var e : Entrypoints.list("mixins", null)) Mixins.addConfiguration(e.getAsString());
		phase.accept(Phase.DEFAULT);
		IMixinTransformer t = ((MixinAgent) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		inst.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader l, String name, Class<?> old, ProtectionDomain d, byte[] b) {
				// Only classes under net/minecraft/, and only on their first load, pass through
				// Mixin here, while Fabric Loader's class loader runs Mixin on the classes it
				// loads, mod classes included.
				if (old != null || name == null || !name.startsWith("net/minecraft/")) return null;
				try {
					return t.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), b);
				} catch (Throwable x) {
					// The JVM ignores a transformer's exceptions (and empty results): print it, and hand back a broken
					// class file so that this class fails to load (ClassFormatError, then NoClassDefFoundError).
					System.err.println("Mixin could not transform " + name + ":");
					x.printStackTrace();
					return new byte[4];
				}
			}
		});
	}

	/** Answers side CLIENT and hands over the phase switch, which is how the DEFAULT phase is reached. */
	public static class Side extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
		public void init() {}

		/**
		 * Always CLIENT in this stub, while Fabric Loader reports the side it was launched on.
		 */
		public String getSideName() {
			return "CLIENT";
		}

		public Collection<IContainerHandle> getMixinContainers() {
			return List.of();
		}

		@Override
		public void wire(Phase p, IConsumer<Phase> c) {
			phase = c;
		}
	}

	record Key(String name) implements IPropertyKey {}

	// IMixinService
	public String getName() {
		return "Agent";
	}

	public boolean isValid() {
		return true;
	}

	public IClassProvider getClassProvider() {
		return this;
	}

	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	public IClassTracker getClassTracker() {
		return null;
	}

	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	public Collection<String> getPlatformAgents() {
		return List.of(Side.class.getName());
	}

	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}

	public InputStream getResourceAsStream(String name) {
		return CL.getResourceAsStream(name);
	}

	@Override
	protected ILogger createLogger(String name) {
		// Warnings and errors to stderr; info and below are dropped so standard output stays the program's.
		return new LoggerAdapterConsole(name) {
			@Override
			public void log(Level l, String m, Object... a) {
				if (l.compareTo(Level.WARN) <= 0) super.log(l, m, a);
			}

			@Override
			public void log(Level l, String m, Throwable x) {
				if (l.compareTo(Level.WARN) <= 0) super.log(l, m, x);
			}
		};
	}

	// IClassProvider
	public URL[] getClassPath() {
		return new URL[0];
	}

	public Class<?> findClass(String name) throws ClassNotFoundException {
		return Class.forName(name, true, CL);
	}

	public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
		return Class.forName(name, init, CL);
	}

	public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException {
		return Class.forName(name, init, CL);
	}

	// IClassBytecodeProvider: untransformed bytes from the system class loader's resources
	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
		return getClassNode(name, true, 0);
	}

	public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException {
		return getClassNode(name, transform, 0);
	}

	public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
		try (InputStream in = CL.getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, flags);
			return node;
		}
	}

	// IGlobalPropertyService
	public IPropertyKey resolveKey(String name) {
		return new Key(name);
	}

	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key) {
		return (T) PROPS.get(key);
	}

	public void setProperty(IPropertyKey key, Object value) {
		PROPS.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T def) {
		return (T) PROPS.getOrDefault(key, def);
	}

	public String getPropertyString(IPropertyKey key, String def) {
		Object v = PROPS.get(key);
		return v == null ? def : v.toString();
	}
}

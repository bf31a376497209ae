// Stand-in for NeoForge's mod loader: weaves the mixins and constructs the mod; main plays smithing takes.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.Collection;
import java.util.List;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class ModLoader extends MixinServiceAbstract implements IClassBytecodeProvider {
    /**
     * NeoForge's ModLoader has no load method like this one. This one installs itself as Mixin's
     * service, weaves only net/minecraft/ classes through a ByteBuddy agent, and builds the mod
     * through its no-argument constructor.
     */
    public static Object load(String modClass, String mixinConfig) throws Exception {
        System.setProperty("mixin.service", ModLoader.class.getName());
        MixinBootstrap.init();
        Mixins.addConfiguration(mixinConfig);
        var transformer = ((ModLoader) MixinService.getService())
                .getInternal(IMixinTransformerFactory.class).createTransformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                    byte[] bytes) {
                return name.startsWith("net/minecraft/")
                        ? transformer.transformClassBytes(null, name.replace('/', '.'), bytes) : null;
            }
        });
        return Class.forName(modClass).getConstructor().newInstance();
    }

    /**
     * NeoForge's ModLoader has no main method. This one loads the mod, then, for each
     * namespace:path argument, puts that item in the base and result slots of a fresh menu and
     * takes the result.
     */
    public static void main(String[] args) throws Exception {
        load("com.alsato.enderiteapotheosiscompat.EnderiteApotheosisCompat", "enderite_apotheosis_compat.mixins.json");
        for (String arg : args) {
            String[] id = arg.split(":");
            ItemStack stack = new ItemStack(new Item(ResourceLocation.fromNamespaceAndPath(id[0], id[1])));
            SmithingMenu menu = new SmithingMenu();
            menu.getSlot(1).set(stack);
            menu.getSlot(3).set(stack);
            menu.createResult();
            menu.onTake(new Player(), stack);
        }
    }

    @Override public String getName() { return "ModLoader"; }
    @Override public boolean isValid() { return true; }
    @Override public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
    @Override public IClassProvider getClassProvider() { return null; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    @Override public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true); }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
        return getClassNode(name, runTransformers, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(name).accept(node, readerFlags);
        return node;
    }
}

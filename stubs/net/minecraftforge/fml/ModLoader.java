// Stand-in for Forge's mod loading, run as an integrated client: constructs the @Mod class, registers the classes
// of its package that carry @Mod.EventBusSubscriber, then fires the registration, setup and client events in
// Forge's order, loading the config files in between.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.locale.Language;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static ModLoader loaded;

    private final Path gameDir;
    public final Map<String, LivingEntityRenderer<?, ?>> skins = new LinkedHashMap<>();

    private ModLoader(Path gameDir) {
        this.gameDir = gameDir;
    }

    /** Loads the mod once; a game loads each mod once, so a second call answers the first loading. */
    public static ModLoader load(Class<?> modClass, Path gameDir) throws ReflectiveOperationException {
        if (loaded != null) return loaded;
        ModLoader loader = loaded = new ModLoader(gameDir);
        String modId = modClass.getAnnotation(Mod.class).value();
        ModLoadingContext.get().activeModId = modId;
        Language.load(modId);
        modClass.getConstructor().newInstance();

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Forge finds subscriber classes in the scanned annotation data of the whole mod file and
        // honours their modid, while this stub only walks the mod class's package folder and
        // ignores modid.
        for (Class<?> type : classesOf(modClass)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }

        ForgeRegistries.all().forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new RegisterCapabilitiesEvent());
        loader.loadConfigs();
        modBus.post(new FMLCommonSetupEvent());

        modBus.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().f_91066_));
        Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        loader.skins.put("default", new PlayerRenderer(false));
        loader.skins.put("slim", new PlayerRenderer(true));
        modBus.post(new EntityRenderersEvent.AddLayers(loader.skins, new EntityModelSet(layers)));
        modBus.post(new FMLClientSetupEvent());
        return loader;
    }

    /** Loads each registered config from <game dir>/config/<modid>-<type>.toml, as Forge does at start and on change. */
    public void loadConfigs() {
        for (ModConfig config : ModLoadingContext.get().configs) {
            config.getSpec().load(configFile(config));
        }
    }

    /**
     * Every config type resolves under <game dir>/config here, whereas Forge loads SERVER configs
     * per world from its serverconfig folder when the server starts.
     */
    public Path configFile(ModConfig config) {
        return gameDir.resolve("config").resolve(config.getFileName());
    }

    public List<ModConfig> configs() {
        return ModLoadingContext.get().configs;
    }

    /** The classes under the mod class's package, from the folder that it was loaded from. */
    private static List<Class<?>> classesOf(Class<?> modClass) {
        try {
            Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            Path pkg = root.resolve(modClass.getPackageName().replace('.', '/'));
            try (Stream<Path> files = Files.walk(pkg)) {
                return files.filter(f -> f.toString().endsWith(".class")).<Class<?>>map(f -> {
                    String name = root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".");
                    try {
                        return Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader());
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                }).toList();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}

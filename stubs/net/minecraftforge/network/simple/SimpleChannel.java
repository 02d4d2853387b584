// Stand-in for Forge's SimpleChannel: each message crosses as bytes (its index, then its own encoding), is decoded
// and handled on the other side. The one client is connected to one server player.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
    }

    private final List<Message<?>> messages = new ArrayList<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
        messages.add(new Message<>(index, type, encoder, decoder, handler, direction));
    }

    public <M> void sendToServer(M message) {
        // This handles the message at once on the local server player, or drops it when there is
        // none, whereas Forge sends it over the connection.
        ServerPlayer sender = Minecraft.m_91087_().serverPlayer;
        if (sender != null) deliver(message, NetworkDirection.PLAY_TO_SERVER, sender);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // Only the local client can receive, so other players in the target get nothing.
        if (target.players().contains(Minecraft.m_91087_().serverPlayer)) {
            deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        Message<M> codec = (Message<M>) messages.stream().filter(m -> m.type() == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass()));
        FriendlyByteBuf out = new FriendlyByteBuf();
        out.writeInt(codec.index());
        codec.encoder().accept(message, out);

        FriendlyByteBuf in = new FriendlyByteBuf(out.array());
        int index = in.readInt();
        Message<Object> received = (Message<Object>) messages.stream().filter(m -> m.index() == index).findFirst().orElseThrow();
        // A message registered for one direction is dropped when it arrives from the other.
        if (received.direction().isPresent() && received.direction().get() != direction) return;
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The message is decoded and handled on the caller's thread before send returns, while
        // Forge hands it to the network thread.
        received.handler().accept(received.decoder().apply(in), () -> context);
    }
}

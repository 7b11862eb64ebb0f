// Stand-in for Spigot's PlayerInteractEvent: a player's click on a block, with the item in hand.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

/**
 * This is not cancellable here, unlike Spigot's event, which implements Cancellable.
 */
public class PlayerInteractEvent extends Event {
	static final HandlerList handlers = new HandlerList();
	final Player player;
	final ItemStack item;
	final Block block;
	final EquipmentSlot hand;
	Result useItemInHand = Result.DEFAULT;

	public PlayerInteractEvent(Player player, ItemStack item, Block block, EquipmentSlot hand) {
		this.player = player; this.item = item; this.block = block; this.hand = hand;
	}

	public Player getPlayer() { return player; }
	public boolean hasItem() { return item != null; }
	public Block getClickedBlock() { return block; }
	public EquipmentSlot getHand() { return hand; }
	public Result useItemInHand() { return useItemInHand; }
	public void setUseItemInHand(Result result) { useItemInHand = result; }
	public HandlerList getHandlers() { return handlers; }
}

// Stand-in for hMod's Player: messages go to standard output, and the player holds slot 0.
public class Player
{
    private Inventory inventory = new Inventory();

    public void sendMessage(String message) {
        System.out.println(message);
    }

    /** The id of the item in the held slot, or -1 when the hand is empty. */
    public int getItemInHand() {
        Item held = inventory.getItemFromSlot(0);
        return held == null ? -1 : held.getItemId();
    }

    public Inventory getInventory() {
        return inventory;
    }
}

// Stand-in for hMod's Item: an item id with an amount, in an inventory slot.
public class Item
{
    private int itemId;
    private int amount;
    private int slot;

    public Item(int itemId, int amount, int slot) {
        this.itemId = itemId;
        this.amount = amount;
        this.slot = slot;
    }

    public int getItemId() {
        return itemId;
    }

    public int getAmount() {
        return amount;
    }

    public int getSlot() {
        return slot;
    }
}

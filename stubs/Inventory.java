// Stand-in for hMod's Inventory: 36 slots of items; update() shows them on standard output.
public class Inventory
{
    private Item[] slots = new Item[36];

    /** The item in the first slot holding this id, or null. */
    public Item getItemFromId(int itemId) {
        for (Item item : slots) {
            if (item != null && item.getItemId() == itemId) {
                return item;
            }
        }
        return null;
    }

    public Item getItemFromSlot(int slot) {
        return slots[slot];
    }

    public void removeItem(Item item) {
        slots[item.getSlot()] = null;
    }

    public void setSlot(int itemId, int amount, int slot) {
        slots[slot] = new Item(itemId, amount, slot);
    }

    public void update() {
        StringBuilder shown = new StringBuilder("Inventory:");
        for (Item item : slots) {
            if (item != null) {
                shown.append(" [" + item.getSlot() + "] " + item.getItemId() + "x" + item.getAmount());
            }
        }
        System.out.println(shown);
    }
}

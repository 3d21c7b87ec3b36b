/*
 * Adds a /repair command that restores the item a player holds by charging one unit of that item's
 * base material. enable registers the command text, and initialize hooks the inner listener on the
 * command hook so onCommand can route /repair into runRepair. runRepair checks the held id against
 * the id table, maps it to a material name and a payment id, takes one payment item from the
 * inventory, then puts a fresh item of the held id back into the tool's slot.
 */
import java.util.Arrays;
import java.util.logging.Logger;

public class Repair extends Plugin
{
    private static Logger log = Logger.getLogger("Minecraft");
    /**
     * Built with a reference to this plugin; it only receives commands once initialize registers
     * it with the loader.
     */
    private Listener listener = new Listener(this);
    String pluginName = "Repair";
    String version = "1.0";
    
    //irreparable: 259, 289, 295
    int[] repairable = {256, 257, 258, 267, 268, 269, 270, 271, 272, 273,
    274, 275, 276, 277, 278, 279, 283, 284, 285, 286,
    290, 291, 292, 293, 294, 306, 307, 308, 309, 310, 
    311, 312, 313, 314, 315, 316, 317};
    
    /**
     * Counts every entry, so this is 37.
     */
    int repairableAmount = repairable.length;
    
    public void enable(){
        
        //initialize the command registry
        etc.getInstance().addCommand("/repair", " - repair your tools/armor!");

    }

	public void disable()
	{
	}


    public void initialize() {
        
        //initialize and hook using the listener
        PluginLoader loader = etc.getLoader();
        
        // Ties the listener to the command hook, which is the only hook this plugin registers.
        loader.addListener(PluginLoader.Hook.COMMAND, listener, this, PluginListener.Priority.MEDIUM);

        //log initialization
        log.info(pluginName + " " + version + " initialized");

    }

    public class Listener extends PluginListener
    {
        
        private Repair plugin;
         
        Listener(Repair pl) {
            plugin = pl;
        }

        /**
         * Sends the text to each player in the server list, then writes the same text to the log
         * with a prefix.
         */
        public void broadcast(String message) {
            for (Player localPlayer : etc.getServer().getPlayerList()) {
                localPlayer.sendMessage(message);
            }
            
            log.info("[broadcast] " + message);
        }
        
        /**
         * Each range check is a separate if rather than an else-if, but the ranges never overlap,
         * so at most one assignment runs; for example 311 only falls in the diamond armor range.
         * Ids outside every range return null.
         */
        public String getItemBase(int itemId){
            
            String material = null;
            
            if(
                ((itemId >= 268) && (itemId <= 271)) ||
                (itemId == 290)                                 //wood tools
            ){   material = "wood"; }
            
            if(
                ((itemId >= 272) && (itemId <= 275)) ||         //tools cobble
                (itemId == 291)
            ){  material = "cobblestone"; }

            if(
                ((itemId >= 276) && (itemId <= 279)) ||         //tools diamond
                ((itemId >= 310) && (itemId <= 313)) ||         //armor diamond
                (itemId == 293)                                 //diamond hoe
            ){  material = "diamond"; }
            
            if(
                ((itemId >= 283) && (itemId <= 286)) ||         //tools gold
                ((itemId >= 314) && (itemId <= 317)) ||         //armor gold
                (itemId == 294)                                 //gold hoe
            ){  material = "gold";  }

            if(
                ((itemId >= 256) && (itemId <= 258)) ||         //tools iron
                ((itemId >= 306) && (itemId <= 309)) ||
                (itemId == 292) ||                              //iron hoe
                (itemId == 267)
            ){  material = "iron";  }
            
            return material;
        
        }
        
        /**
         * Mirrors getItemBase range for range, returning the id that runRepair looks up as
         * payment; an id matching no range gives 0.
         */
        public int getItemBaseId(int itemId){
            
            int material = 0;
            
            if(
                ((itemId >= 268) && (itemId <= 271)) ||
                (itemId == 290)                                 //wood tools
            ){   material = 5; }
            
            if(
                ((itemId >= 272) && (itemId <= 275)) ||         //tools cobble
                (itemId == 291)
            ){  material = 4; }

            if(
                ((itemId >= 276) && (itemId <= 279)) ||           //tools diamond
                ((itemId >= 310) && (itemId <= 313)) ||           //armor diamond
                (itemId == 293)                                  //diamond hoe
            ){  material = 264; }
            
            if(
                ((itemId >= 283) && (itemId <= 286)) ||         //tools gold
                ((itemId >= 314) && (itemId <= 317)) ||         //armor gold
                (itemId == 294)                                 //gold hoe
            ){  material = 266;  }

            if(
                ((itemId >= 256) && (itemId <= 258)) ||         //tools iron
                ((itemId >= 306) && (itemId <= 309)) ||
                (itemId == 292) ||                              //iron hoe
                (itemId == 267)
            ){  material = 265;  }
            
            return material;
        
        }
        
        public boolean canRepair(int itemId){
            
            // binarySearch needs the table sorted ascending, which it is; any negative index means
            // the id is absent, so 259 returns false.
            int index = Arrays.binarySearch(repairable, itemId);

            if(index < 0){
                return false;
            } else { return true; }
        
        } 
        
        public void playBlurb(Player player){
            player.sendMessage(" [Repair] ");
        
        }
        
        
        /**
         * Looks up the first inventory item with this id and returns its slot, which runRepair
         * uses both to read the tool and to write it back.
         */
        public int findHotbarSlot(Player player, int itemId){
            Item tool = player.getInventory().getItemFromId(itemId); 
            int slot = tool.getSlot();
            
            return slot;
        
        }
        
        
        public void runRepair(Player player){
            int itemInHand = player.getItemInHand();
            boolean canRepair = canRepair(itemInHand);
            
            // Stops before any inventory change, so unrepairable items cost nothing.
            if(!canRepair){
                player.sendMessage(" [Repair] The item you are holding is irreparable."); return;
                
            }
            
            String material = getItemBase(itemInHand);
            int paymentId = getItemBaseId(itemInHand);
            
            // Always true here, so the payment block below runs on every repair.
            boolean doPayment = true;
            
            int toolSlot = findHotbarSlot(player, itemInHand);
            Item tool = player.getInventory().getItemFromSlot(toolSlot);

            
            
            
            if(doPayment){
                Item payment = player.getInventory().getItemFromId(paymentId);  

                // A missing payment ends the command before the tool is touched, so the player
                // keeps both items.
                if(payment == null){
                    player.sendMessage(" [Repair] You are missing the " + material + " required to repair this."); 
                    return;
                } 
               
                int slot = payment.getSlot();

                //repair payment
                if(slot >= 0){

                    int amount = payment.getAmount();

                    // The whole stack is removed and then rewritten one smaller; with a stack of
                    // 3, the slot is reset to 2. A stack of 1 gives 0, so the slot is left empty.
                    int newAmount = amount - 1;

                    player.getInventory().removeItem(payment);

                    if(newAmount > 0){
                        player.getInventory().setSlot(paymentId, newAmount, slot);
                    }
                    
                    player.getInventory().update();

                }
            }
            
            
            // The old tool item is removed first so that setSlot writes a new item with count 1
            // into the same slot instead of merging with the existing one.
            player.getInventory().removeItem(tool);
            
            
            //repair tool
            player.getInventory().setSlot(itemInHand, 1, toolSlot);
            
            
            
            // Pushes the changed inventory after both the payment and tool edits, just as the
            // earlier update pushed the payment change.
            player.getInventory().update();

        
        }
        
        
        
        public boolean onCommand(Player player, String[] message) {
            
            
            
            // Only the first token is compared, case-insensitively, so extra arguments after
            // /repair are ignored; any other command returns false.
            if((message[0].equalsIgnoreCase("/repair"))){
                runRepair(player);
                return true;
            }
            
            
            return false;
        }

 
    }
    
    
    
}

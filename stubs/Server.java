import java.util.ArrayList;
import java.util.List;

// Stand-in for hMod's Server: keeps the players who are on it.
public class Server
{
    private List<Player> players = new ArrayList<Player>();

    public List<Player> getPlayerList() {
        return players;
    }
}

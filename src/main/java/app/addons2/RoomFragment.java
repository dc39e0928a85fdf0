package app.addons2;

import com.cytevik.mpos.model.v2invoices.Room;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms tab of the service editor: the rooms the service uses.
 */
public class RoomFragment extends NameListFragment {

    public void setRooms(List<Room> rooms) {
        List<String> names = new ArrayList<>();
        for (Room room : rooms) {
            names.add(room.getName());
        }
        showNames(names);
    }
}

package app.addons2;

import com.cytevik.mpos.model.v2invoices.Equipment;

import java.util.ArrayList;
import java.util.List;

/**
 * The equipment tab of the service editor: the equipment the service uses.
 */
public class EquipmentFragment extends NameListFragment {

    public void setEquipments(List<Equipment> equipments) {
        List<String> names = new ArrayList<>();
        for (Equipment equipment : equipments) {
            names.add(equipment.getName());
        }
        showNames(names);
    }
}

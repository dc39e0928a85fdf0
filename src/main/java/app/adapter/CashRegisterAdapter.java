/*
 * Shows the Terminal2 cash registers in a RecyclerView. The row whose id matches the adapter's
 * selection gets a check icon, and registers with a display terminal enabled get a mirror icon.
 * The selection starts as the session's current cash register. Tapping a row replaces the
 * selection, reports the register to the CashRegisterDialog listener and rebinds every row, so the
 * check moves to the new choice.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.addons2.CashRegisterDialog;
import app.session.AppSession;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Terminal2;

import java.util.List;

public class CashRegisterAdapter extends RecyclerView.Adapter<CashRegisterAdapter.CashRegisterHolder> {

    private final List<Terminal2> cashRegisters;
    private final CashRegisterDialog.CashRegisterListener listener;

    /**
     * Matched against rows by id rather than by reference, so a register object held by the
     * session still marks its list entry. Null means no row is checked.
     */
    private Terminal2 selected;

    public CashRegisterAdapter(List<Terminal2> cashRegisters, CashRegisterDialog.CashRegisterListener listener) {
        this.cashRegisters = cashRegisters;
        this.listener = listener;
        selected = AppSession.getInstance().getCashRegister();
    }

    @Override
    public CashRegisterAdapter.CashRegisterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's XML layout params are dropped; onBindViewHolder
        // sets width and height in code instead.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cashregister_item, null, false);
        return new CashRegisterHolder(rootView);
    }

    @Override
    public void onBindViewHolder(CashRegisterHolder holder, int position) {
        Terminal2 cashRegister = cashRegisters.get(position);

        holder.nameView.setText(cashRegister.getName());
        // INVISIBLE rather than GONE keeps the icon's space even when it is hidden.
        holder.mirrorIcon.setVisibility(cashRegister.isDisplayTerminalEnabled() ? View.VISIBLE : View.INVISIBLE);

        if (selected != null && cashRegister.getId().equals(selected.getId())) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            // Unlike the mirror icon, a hidden check icon takes up no space.
            holder.checkIcon.setVisibility(View.GONE);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(params);

        holder.itemView.setOnClickListener(view -> selectItem(cashRegister, view));
    }

    /**
     * The view argument is not read. The whole data set is refreshed because the position of the
     * previously checked row is not tracked, and it must lose its check.
     */
    private void selectItem(Terminal2 cashRegister, View view) {
        this.selected = cashRegister;

        if (listener != null) {
            listener.onCashRegisterSelected(cashRegister);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return cashRegisters != null ? cashRegisters.size() : 0;
    }

    public static class CashRegisterHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final ImageView mirrorIcon;
        public final ImageView checkIcon;

        public CashRegisterHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.cashRegisterName);
            mirrorIcon = (ImageView) itemView.findViewById(R.id.mirrorIcon);
            checkIcon = (ImageView) itemView.findViewById(R.id.checkIcon);
        }
    }
}

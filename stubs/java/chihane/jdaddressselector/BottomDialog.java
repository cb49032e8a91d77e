/*
 * Stand-in for BottomDialog of jd-address-selector (chihane.jdaddressselector), which no registry
 * here serves. A dialog at the bottom of the screen over a small bundled region list (Regions):
 * R.id.stub_picker_address_list holds one row per region of the current level (its text is the
 * region's name); a tap on a row goes one level down (province > city > county > street) and
 * R.id.stub_picker_address_path shows the regions chosen so far. When the chosen region has no
 * subdivisions, or a street is chosen, the dialog closes and tells the listener.
 */
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnono.doctor.R;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public class BottomDialog extends Dialog {

    private OnAddressSelectedListener listener;
    private final TextView pathView;
    private final LinearLayout rows;
    private final List<Regions.Node> chosen = new ArrayList<>();

    public BottomDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.stub_picker_address);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        pathView = findViewById(R.id.stub_picker_address_path);
        rows = findViewById(R.id.stub_picker_address_list);
        showLevel(Regions.provinces());
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void showLevel(List<Regions.Node> regions) {
        rows.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getContext().getResources().getDisplayMetrics());
        for (final Regions.Node region : regions) {
            TextView row = new TextView(getContext());
            row.setText(region.name);
            row.setPadding(pad, pad, pad, pad);
            row.setTextColor(getContext().getResources().getColor(R.color.dark));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(region);
                }
            });
            rows.addView(row);
        }
    }

    private void choose(Regions.Node region) {
        chosen.add(region);
        StringBuilder path = new StringBuilder();
        for (Regions.Node node : chosen) {
            path.append(node.name).append(' ');
        }
        if (chosen.size() < 4 && !region.children.isEmpty()) {
            pathView.setText(path.append(getContext().getString(R.string.stub_picker_address_hint)));
            showLevel(region.children);
            return;
        }
        pathView.setText(path.toString().trim());
        dismiss();
        if (listener != null) {
            listener.onAddressSelected(
                    new Province(chosen.get(0).id, chosen.get(0).name),
                    chosen.size() > 1 ? new City(chosen.get(1).id, chosen.get(1).name) : null,
                    chosen.size() > 2 ? new County(chosen.get(2).id, chosen.get(2).name) : null,
                    chosen.size() > 3 ? new Street(chosen.get(3).id, chosen.get(3).name) : null);
        }
    }
}

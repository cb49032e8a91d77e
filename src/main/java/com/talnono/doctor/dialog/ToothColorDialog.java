/*
 * Lets the user pick up to three tooth shade codes from one of two generated sets, 29 or 17 codes,
 * shown in a grid, and hands the joined result back on confirm. initData builds both code lists
 * once. colorList holds whichever set the radio group selects and is the list given to the
 * adapter, while is29 tells the span lookup which row layout to use. Taps arrive through setColor,
 * which appends to checkColorList and refreshes the summary text. Confirm posts a "saveColorStyle"
 * MessageEvent on the default EventBus with the type from setTypeAndText and the summary (or
 * null), copies the summary into the caller's TextView, then dismisses.
 */
package com.talnono.doctor.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseDialog;
import com.talnono.doctor.ui.work.denture.ToothColorAdapter;
import com.talnono.doctor.utils.MessageEvent;
import com.talnono.doctor.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ToothColorDialog extends BaseDialog implements ToothColorAdapter.ToothColorInterface, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private Context context;
    /**
     * Filled once by initData and copied into colorList whenever the 29 set is shown; colorList17
     * plays the same role for the 17 set.
     */
    List<String> colorList29 = new ArrayList<>();
    List<String> colorList17 = new ArrayList<>();
    /**
     * Backing data for the adapter; a radio switch clears and refills it in place rather than
     * reassigning it, so the object passed to the adapter in initView is the one that changes.
     */
    List<String> colorList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ToothColorAdapter adapter;
    private RadioGroup radioGroup;
    /**
     * Must match the set held in colorList, because the span lookup reads it on every layout pass.
     */
    private boolean is29 = true;
    /**
     * Selected codes in tap order, at most three; null until the first setColor, which is why
     * reset and setColor check for null.
     */
    private List<String> checkColorList;
    private ImageView closeImage;
    private ImageView toothImage;
    private TextView toothText;
    private Button reSetBtn;
    private TextView confirmBtn;
    /**
     * Set by setTypeAndText. type is passed unchanged into the posted event and textView receives
     * the confirmed text, so both must be set before confirm is tapped or textView.setText throws
     * a NullPointerException.
     */
    private String type;
    private TextView textView;

    public ToothColorDialog(Context context) {
        super(context, R.style.dialog);
        // The layout must be set before initView, since every findViewById there looks inside it.
        setContentView(R.layout.dg_tooth_color);
        initWindow(Gravity.CENTER, 1.0);
        this.context = context;
        initView();
    }

    public void setTypeAndText(String type, TextView textView) {
        this.type = type;
        this.textView = textView;
    }

    private void initView() {
        // Builds both code lists first, because colorList is filled from colorList29 a few lines
        // below.
        initData();
        recyclerView = findViewById(R.id.dg_tooth_color_recycler);
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 20);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // 20 spans per row: items take 4 spans (5 per row) or 5 spans (4 per row)
            @Override
            public int getSpanSize(int position) {
                // 29-set: positions 10–13 take 5 spans and all others take 4. Positions 0–4 and
                // 5–9 each fill a row with 5 × 4 = 20.
                if (is29) {
                    return position < 14 && position > 9 ? 5 : 4;
                } else {
                    // 17 set: A1–A4 at positions 0–4 take 4 spans each and fill one row. B, C and
                    // D codes from position 5 take 5 spans, so each letter fills its own row of
                    // four.
                    return position > 4 ? 5 : 4;
                }
            }
        });
        recyclerView.setLayoutManager(mLayoutManager);
        // Starts on the 29 set to agree with the initial is29 = true.
        colorList.addAll(colorList29);
        adapter = new ToothColorAdapter(context, colorList, this);
        recyclerView.setAdapter(adapter);
        radioGroup = findViewById(R.id.dg_tooth_color_radioGroup);

        closeImage = findViewById(R.id.dg_tooth_color_close);
        toothImage = findViewById(R.id.dg_tooth_color_img);
        toothText = findViewById(R.id.dg_tooth_color_text);
        reSetBtn = findViewById(R.id.dg_tooth_color_reset);
        confirmBtn = findViewById(R.id.dg_tooth_color_confirm);

        radioGroup.setOnCheckedChangeListener(this);
        closeImage.setOnClickListener(this);
        reSetBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    /**
     * Joins the selections with newlines and no trailing break, so [A1, B2] gives "A1\nB2", then
     * shows the summary view. checkColorList is non-null here because only setColor calls this,
     * after creating the list.
     */
    private void setTextShow() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < checkColorList.size(); i++) {
            String s = checkColorList.get(i);
            sb.append(s);
            if (i != checkColorList.size() - 1) {
                sb.append("\n");
            }
        }
        toothText.setText(sb);
        toothText.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the 29 set in the order the grid lays it out: 0M1–0M3 and 1M1–1M2; then 2L1.5, 2L2.5,
     * 2M1–2M3; then 2R1.5, 2R2.5, 3L1.5, 3L2.5; and so on up to 5M1–5M3 at i 26–28. In each
     * two-item L or R group, the first index appends the double 1.5 and the second appends 2.5.
     */
    private void initData() {
        for (int i = 0; i < 29; i++) {
            StringBuffer sb = new StringBuffer();
            if (i < 3) {
                sb.append("0M");
                sb.append(i + 1);
            } else if (i < 5) {
                sb.append("1M");
                sb.append(i - 3 + 1);
            } else if (i < 7) {
                sb.append("2L");
                if (i == 5) {
                    sb.append(1.5);
                } else {
                    sb.append(2.5);
                }
            } else if (i < 10) {
                sb.append("2M");
                sb.append(i - 7 + 1);
            } else if (i < 12) {
                sb.append("2R");
                if (i == 10) {
                    sb.append(1.5);
                } else {
                    sb.append(2.5);
                }
            } else if (i < 14) {
                sb.append("3L");
                if (i == 12) {
                    sb.append(1.5);
                } else {
                    sb.append(2.5);
                }
            } else if (i < 17) {
                sb.append("3M");
                sb.append(i - 14 + 1);
            } else if (i < 19) {
                sb.append("3R");
                if (i == 17) {
                    sb.append(1.5);
                } else {
                    sb.append(2.5);
                }
            } else if (i < 21) {
                sb.append("4L");
                if (i == 19) {
                    sb.append(1.5);
                } else {
                    sb.append(2.5);
                }
            } else if (i < 24) {
                sb.append("4M");
                sb.append(i - 21 + 1);
            } else if (i < 26) {
                sb.append("4R");
                if (i == 24) {
                    sb.append(1.5);
                } else {
                    sb.append(2.5);
                }
            } else {
                sb.append("5M");
                sb.append(i - 26 + 1);
            }
            colorList29.add(sb.toString());
        }

        // 17 set: i 0–2 give A1–A3, i 3 gives A3.5, and i 4 appends i itself to give A4. Then
        // B1–B4, C1–C4 and D1–D4 follow in blocks of four.
        for (int i = 0; i < 17; i++) {
            StringBuffer sb = new StringBuffer();
            if (i < 5) {
                sb.append("A");
                if (i == 3) {
                    sb.append("3.5");
                } else if (i == 4) {
                    sb.append(i);
                } else {
                    sb.append(i + 1);
                }
            } else if (i < 9) {
                sb.append("B");
                sb.append(i - 5 + 1);
            } else if (i < 13) {
                sb.append("C");
                sb.append(i - 9 + 1);
            } else if (i < 17) {
                sb.append("D");
                sb.append(i - 13 + 1);
            }
            colorList17.add(sb.toString());
        }

    }

    /**
     * Adapter callback for a tapped item. It looks the code up in colorList, so position must
     * index the set currently shown. Repeats of the same code are accepted. A fourth pick is
     * refused with a short centered toast until reset.
     */
    @Override
    public void setColor(int position) {
        if (checkColorList == null) {
            checkColorList = new ArrayList<>();
        }
        if (checkColorList.size() < 3) {
            checkColorList.add(colorList.get(position));
            setTextShow();
        } else {
            ToastUtil.showShortCenter(context, "请先重置，再选择新的牙色");
        }
    }

    /**
     * Empties the selection and hides the summary. It also works before any pick, since the null
     * check covers checkColorList.
     */
    private void reset() {
        if (checkColorList != null && checkColorList.size() > 0) {
            checkColorList.clear();
        }
        toothText.setText("");
        toothText.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dg_tooth_color_close:
                dismiss();
                break;
            case R.id.dg_tooth_color_reset:
                reset();
                break;
            case R.id.dg_tooth_color_confirm:
                // An empty summary means nothing is selected, so the event carries null and the
                // caller's TextView is cleared and hidden.
                if(StringUtil.isStringNull(toothText.getText().toString())){
                    EventBus.getDefault().post(new MessageEvent("saveColorStyle", type,null));
                    textView.setText("");
                    textView.setVisibility(View.GONE);
                }else {
                    // Posts the newline-joined summary and copies it into the caller's view.
                    // checkColorList is non-null here because only setTextShow fills toothText.
                    EventBus.getDefault().post(new MessageEvent("saveColorStyle", type, toothText.getText().toString()));
                    textView.setText(toothText.getText().toString());
                    textView.setVisibility(View.VISIBLE);
                    checkColorList.clear();
                }
                // Clears the summary in both branches so the next opening starts empty; in the
                // empty branch the selection list is already empty or null.
                toothText.setText("");
                toothText.setVisibility(View.GONE);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching sets drops any picks, because positions and codes from the old set no longer
        // match colorList.
        reset();
        if (colorList.size() > 0) {
            colorList.clear();
        }
        // is29 changes before notifyDataSetChanged so the span lookup applies the new row layout
        // when the grid is laid out again.
        switch (checkedId) {
            case R.id.dg_tooth_color_radio29:
                is29 = true;
                colorList.addAll(colorList29);
                adapter.notifyDataSetChanged();
                break;
            case R.id.dg_tooth_color_radio17:
                is29 = false;
                colorList.addAll(colorList17);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}

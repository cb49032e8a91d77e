/*
 * Feeds the address ListView. Each row shows the recipient, the phone, the joined address and a
 * radio button that is checked when the row's status is "1". Row views are reused through a Holder
 * kept in the view's tag, so lookups by id happen only when a view is first inflated. Taps on the
 * radio button and the edit button pass the row position to SetAsDefaultListener, and the owning
 * activity decides what to do with it.
 */
package com.talnono.doctor.ui.mall.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.eBean.mall.AddressBookBean;

import java.util.List;

public class AddressManagerAdapter extends BaseAdapter {

    private Context context;
    private List<AddressBookBean> addrssList;
    private SetAsDefaultListener setAsDefaultListener;

    public AddressManagerAdapter(Context context, List<AddressBookBean> addrssList, SetAsDefaultListener setAsDefaultListener) {
        this.context = context;
        this.addrssList = addrssList;
        this.setAsDefaultListener = setAsDefaultListener;
    }

    @Override
    public int getCount() {
        // Returns the list size in both branches; the list must be non-null.
        return addrssList.size() == 0 ? 0 : addrssList.size();
    }

    @Override
    public Object getItem(int position) {
        return addrssList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position; it is not the address's server id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflating with a null parent means the row root's layout params are not resolved
            // against the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_manager, null);
            holder.nameText = convertView.findViewById(R.id.tv_address_management_list_name);
            holder.phoneText = convertView.findViewById(R.id.tv_address_management_list_phone);
            holder.addressText = convertView.findViewById(R.id.tv_address_management_list_address);
            holder.radioButton = convertView.findViewById(R.id.rb_address_management_list_default_address);

            holder.editBtn = convertView.findViewById(R.id.tv_address_management_edit);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final AddressBookBean bean = addrssList.get(position);
        holder.nameText.setText(bean.getRecipients());
        holder.phoneText.setText(bean.getRecipientPhone());
        // The four parts are joined with spaces in province, city, town, detail order.
        holder.addressText.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getTown() + " " + bean.getAddressDetail());

        // Status is compared as a string; any value other than "1" shows the row as not default.
        if (bean.getStatus().equals("1")) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

        // Listeners are reattached on every call, so a recycled view always reports its current
        // position and bean, not those of the row it showed before.
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a row with status "0" asks to become default; tapping the current default,
                // or a row with any other status, sends nothing.
                if (bean.getStatus().equals("0")) {
                    //更新状态
                    setAsDefaultListener.setDefault(position);
                }
            }
        });

        holder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAsDefaultListener.setEdit(position);
            }
        });

        return convertView;
    }

    class Holder {
        private TextView nameText;
        private TextView phoneText;
        private TextView addressText;
        private RadioButton radioButton;
        private TextView editBtn;
    }

    /**
     * Lets the adapter hand row actions to the screen that owns the list without depending on that
     * screen's type.
     */
    public interface SetAsDefaultListener {
        // 设为默认
        void setDefault(int position);
        // 编辑
        void setEdit(int position);
    }
}

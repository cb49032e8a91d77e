/*
 * Binds one balance transaction per list row. The bean's type code picks a label and a sign, and
 * then the label, balance, update time and signed amount fill the row's four text views.
 */
package com.talnono.doctor.ui.me.account;

import android.content.Context;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.balance.BalanceDetailedBean;

/**
 * 账户明细
 */

public class AccountDetailedAdapter extends ListBaseAdapter<BalanceDetailedBean> {

    public AccountDetailedAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_account_detailed;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // mDataList is the data list inherited from ListBaseAdapter, and position indexes it
        // directly.
        BalanceDetailedBean bean = mDataList.get(position);
        TextView typeText = holder.getView(R.id.item_account_detailed_type);       //标题
        TextView accountText = holder.getView(R.id.item_account_detailed_account);       //余额
        TextView timeText = holder.getView(R.id.item_account_detailed_time);       //时间
        TextView moneyText = holder.getView(R.id.item_account_detailed_money);       //交易金额

        String type = "";
        String addOrSubtract = "-";
        // Only code "0" (recharge) gets a plus sign. Codes "1", "2" and any unknown code keep the
        // minus sign, and an unknown code also leaves the title empty. For example, type "0" with
        // amount 50 shows "+50".
        switch (bean.getType()) {
            case "0":
                type = "充值";
                addOrSubtract = "+";
                break;
            case "1":
                type = "支出";
                break;
            case "2":
                type = "提现";
                break;
            default:
                break;
        }

        typeText.setText(type);
        accountText.setText("余额：" + bean.getBalance());
        timeText.setText(bean.getUpdate_time());
        moneyText.setText(addOrSubtract + bean.getAmount());
    }
}

/*
 * Feeds a list of invoice titles to a ListView, drawing each row either with a checkbox to select
 * it or with a delete button, depending on the edit mode. It holds no selection logic of its own:
 * taps are forwarded by row position to the SetInvoiceInterface callback, and the owner pushes the
 * selected index back through setCheckPosition before calling notifyDataSetChanged. Because the
 * list is held by reference, the owner's removals show up on the next redraw.
 */
package com.talnono.doctor.ui.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.eBean.mall.order.ConfirmOrderInvoiceBean;

import java.util.List;

/**
 * 设置发票信息界面
 * 发票信息列表适配器
 */
public class SetInvoiceInfoAdapter extends BaseAdapter {
    //上下文与发票信息列表数据参数
    private Context context;
    /**
     * Held by reference, not copied; the owner mutates it directly.
     */
    private List<ConfirmOrderInvoiceBean> list;
    //自定义接口
    private SetInvoiceInterface setInvoiceInterface;

    private boolean isEdit = false;//编辑状态
    /**
     * -1 matches no position, so no row is drawn checked.
     */
    private int checkPosition = -1;//初始选中下标为-1

    /**
     * 构造方法
     *
     * @param context    上下文
     * @param list       列表数据
     * @param setInvoiceInterface 接口对象
     */
    public SetInvoiceInfoAdapter(Context context, List<ConfirmOrderInvoiceBean> list, SetInvoiceInterface setInvoiceInterface) {
        this.context = context;
        this.list = list;
        this.setInvoiceInterface = setInvoiceInterface;
    }

    /**
     * 编辑状态
     *
     * @param edit true编辑，否则非编辑。
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * 是否编辑
     *
     * @return 是否编辑状态
     */
    public boolean isEdit() {
        return isEdit;
    }

    /**
     * 选中则更新选中下标
     *
     * @param checkPosition 选中下标值
     */
    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
    }

    /**
     * 获取列表长度
     */
    @Override
    public int getCount() {
        // Both branches yield list.size(); a null list would throw here.
        return list.size() == 0 ? 0 : list.size();
    }

    /**
     * 获取列表项
     *
     * @param position 索引值
     */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids shift when rows are removed.
        return position;
    }

    /**
     * 获取单个item项目，并设置好单个item项目的效果并返回
     *
     * @param position    索引值
     * @param convertView 界面
     * @param viewGroup   布局容器
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A view is only inflated when there is none to recycle; its holder is stored in the tag
        // for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invoice_info, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //获取当前发票数据
        ConfirmOrderInvoiceBean invoiceBean = (ConfirmOrderInvoiceBean) getItem(position);
        //获取发票名字并显示
        viewHolder.itemInvoiceInfoName.setText(invoiceBean.getCTitle());

        // 判断编辑符号的状态
        if (isEdit) {//编辑状态
            viewHolder.itemInvoiceInfoDelete.setVisibility(View.VISIBLE);//删除发票按键
            // Each row shows exactly one of the two controls.
            viewHolder.itemInvoiceInfoCheck.setVisibility(View.GONE);//选中按键
        } else {//非编辑状态
            viewHolder.itemInvoiceInfoCheck.setVisibility(View.VISIBLE);//选中按键
            viewHolder.itemInvoiceInfoDelete.setVisibility(View.GONE);//删除发票按键
        }
        //发票抬头选择框默认不被选中
        viewHolder.itemInvoiceInfoCheck.setChecked(false);
        //如果选中索引与当前索引相等则将被选中
        if (position == checkPosition) {
            viewHolder.itemInvoiceInfoCheck.setChecked(true);
        }
        //设置点击事件
        viewHolder.itemInvoiceInfoCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通知界面选中该发票
                setInvoiceInterface.checkInvoice(position);
            }
        });
        viewHolder.itemInvoiceInfoDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //传递删除发票的信息到编辑界面
                setInvoiceInterface.deleteInvoice(position);
            }
        });

        return convertView;
    }

    /**
     * Caches the three row views so getView does not search for them on each bind.
     */
    static class ViewHolder {
        @BindView(R.id.item_invoice_info_check)
        CheckBox itemInvoiceInfoCheck;
        @BindView(R.id.item_invoice_info_name)
        TextView itemInvoiceInfoName;
        @BindView(R.id.item_invoice_info_delete)
        ImageView itemInvoiceInfoDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the owning screen; positions are indexes into the shared list.
     */
    public interface SetInvoiceInterface {
        void deleteInvoice(int position);  //删除发票

        void checkInvoice(int position);   //选中发票
    }
}

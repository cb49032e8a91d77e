/*
 * Keeps three parallel lists, gui, tao and shui, each of its own bean type. Nothing here requires
 * them to share a length or an order.
 */
package com.talnono.doctor.eBean.mall.productsDetails;

import java.io.Serializable;
import java.util.List;

public class PSkulistBean implements Serializable{

    /**
     * Each list stays null until it is set.
     */
    private List<PGuiBean> gui;
    private List<PTaoBean> tao;
    private List<PShuiBean> shui;

    public List<PGuiBean> getGui() {
        return gui;
    }

    public void setGui(List<PGuiBean> gui) {
        this.gui = gui;
    }

    public List<PTaoBean> getTao() {
        return tao;
    }

    public void setTao(List<PTaoBean> tao) {
        this.tao = tao;
    }

    public List<PShuiBean> getShui() {
        return shui;
    }

    public void setShui(List<PShuiBean> shui) {
        this.shui = shui;
    }
}

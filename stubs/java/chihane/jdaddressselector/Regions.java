/*
 * Stand-in data for jd-address-selector (chihane.jdaddressselector), which no registry here
 * serves: a small bundled region list (province > city > county > street) for the BottomDialog.
 * Ids are the administrative division codes.
 */
package chihane.jdaddressselector;

import java.util.ArrayList;
import java.util.List;

final class Regions {

    /** One region and the regions one level below it. */
    static final class Node {
        final int id;
        final String name;
        final List<Node> children = new ArrayList<>();

        Node(int id, String name, Node... children) {
            this.id = id;
            this.name = name;
            for (Node child : children) {
                this.children.add(child);
            }
        }
    }

    private Regions() {
    }

    /** The provinces, each with its cities, counties and streets. */
    static List<Node> provinces() {
        List<Node> list = new ArrayList<>();
        list.add(new Node(11, "北京市",
                new Node(1101, "北京市",
                        new Node(110105, "朝阳区",
                                new Node(110105001, "建外街道"),
                                new Node(110105002, "朝外街道")),
                        new Node(110108, "海淀区",
                                new Node(110108001, "中关村街道")))));
        list.add(new Node(44, "广东省",
                new Node(4401, "广州市",
                        new Node(440104, "越秀区",
                                new Node(440104001, "北京街道")),
                        new Node(440106, "天河区",
                                new Node(440106001, "石牌街道"),
                                new Node(440106002, "五山街道"))),
                new Node(4403, "深圳市",
                        new Node(440304, "福田区"),
                        new Node(440305, "南山区",
                                new Node(440305001, "粤海街道")))));
        list.add(new Node(33, "浙江省",
                new Node(3301, "杭州市",
                        new Node(330106, "西湖区",
                                new Node(330106001, "北山街道")))));
        return list;
    }
}

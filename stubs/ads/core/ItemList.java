// Stand-in: the ad SDK's read-only list.
package ads.core;

import java.util.AbstractList;

public abstract class ItemList extends AbstractList {
}

/*
 * Carries an integer tag with an optional position and up to two untyped payload objects.
 * Everything is set through the constructors, and only position can change afterwards.
 */
package tai.mengzhu.circle.entity.event;

public class EventBusBean {

    /**
     * Always set, since every constructor takes it, so readers can rely on it to tell events
     * apart.
     */
    private int tag;
    /**
     * Stays 0 when the constructor omits it, so a real position of 0 cannot be told from "not
     * given".
     */
    private int position;
    /**
     * Left null unless passed in; readers must cast them to the type the sender used.
     */
    private Object object1, object2;

    public EventBusBean(int tag) {
        this.tag = tag;
    }

    public EventBusBean(int tag, int position, Object object1) {
        this.tag = tag;
        this.position = position;
        this.object1 = object1;
    }

    public EventBusBean(int tag, int position, Object object1, Object object2) {
        this.tag = tag;
        this.position = position;
        this.object1 = object1;
        this.object2 = object2;
    }

    public EventBusBean(int tag, int position) {
        this.tag = tag;
        this.position = position;
    }

    public EventBusBean(int tag, Object object1) {
        this.tag = tag;
        this.object1 = object1;
    }

    public EventBusBean(int tag, Object object1, Object object2) {
        this.tag = tag;
        this.object1 = object1;
        this.object2 = object2;
    }

    public Object getObject1() {
        return object1;
    }

    public Object getObject2() {
        return object2;
    }

    public int getPosition() {
        return position;
    }

    public int getTag() {
        return tag;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}

/*
 * Holds one sale's settings as plain public fields, each with a setter that assigns the value
 * unchanged. Nothing is validated or converted, so the int fields accept any value, negatives
 * included.
 */
package bubbles.the.free.outsource;

/**
 * A sale as configured in the sales JSON downloaded from Firebase Storage.
 */
public class SalesCMSConfiguration {

    public String sale_id;
    public boolean is_valid;
    public String time_zone;
    /**
     * Dates and the time zone stay as unparsed text; turning them into instants is left to whoever
     * reads this object.
     */
    public String start_date;
    public String end_date;
    public int duration;
    public boolean repeat;
    public int repeat_type;
    public int repeat_counter;
    public int repeat_on;
    /**
     * No 0 to 100 bound is enforced on this percentage here.
     */
    public int store_percentage;

    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }

    public void setIs_valid(boolean is_valid) {
        this.is_valid = is_valid;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setRepeat_type(int repeat_type) {
        this.repeat_type = repeat_type;
    }

    public void setRepeat_counter(int repeat_counter) {
        this.repeat_counter = repeat_counter;
    }

    public void setRepeat_on(int repeat_on) {
        this.repeat_on = repeat_on;
    }

    public void setStore_percentage(int store_percentage) {
        this.store_percentage = store_percentage;
    }
}

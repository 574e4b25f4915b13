/*
 * Wraps a list of classroom time slots and makes both the wrapper and each slot Parcelable, so the
 * whole list can go between Android components in one parcel. The wrapper writes the list with
 * writeTypedList and reads it back with createTypedArrayList using ClassroomBean.CREATOR. That
 * call parcels each slot through the slot's own writeToParcel and constructor.
 */
package com.belsalin.phoneeducition.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClassTimeBean implements Parcelable {

    private List<ClassroomBean> classroom;

    /**
     * A list written as null reads back as null, not as an empty list, because writeTypedList
     * marks null with a length of -1.
     */
    protected ClassTimeBean(Parcel in) {
        classroom = in.createTypedArrayList(ClassroomBean.CREATOR);
    }

    public static final Creator<ClassTimeBean> CREATOR = new Creator<ClassTimeBean>() {
        @Override
        public ClassTimeBean createFromParcel(Parcel in) {
            return new ClassTimeBean(in);
        }

        @Override
        public ClassTimeBean[] newArray(int size) {
            return new ClassTimeBean[size];
        }
    };

    public List<ClassroomBean> getClassroom() {
        return classroom;
    }

    public void setClassroom(List<ClassroomBean> classroom) {
        this.classroom = classroom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(classroom);
    }

    public static class ClassroomBean implements Parcelable {

        private String classroom_id;
        private String start_timestamp;
        private String end_timestamp;
        private String status;
        /**
         * state is public, starts at 0 and is parceled as the last value after the four strings,
         * so it survives a round trip.
         */
        public int state = 0;

        /**
         * Reads four strings and then one int, matching writeToParcel. The int must stay last or
         * the string reads would misalign.
         */
        protected ClassroomBean(Parcel in) {
            classroom_id = in.readString();
            start_timestamp = in.readString();
            end_timestamp = in.readString();
            status = in.readString();
            state = in.readInt();
        }

        public String getClassroom_id() {
            return classroom_id;
        }

        public void setClassroom_id(String classroom_id) {
            this.classroom_id = classroom_id;
        }

        public String getStart_timestamp() {
            return start_timestamp;
        }

        public void setStart_timestamp(String start_timestamp) {
            this.start_timestamp = start_timestamp;
        }

        public String getEnd_timestamp() {
            return end_timestamp;
        }

        public void setEnd_timestamp(String end_timestamp) {
            this.end_timestamp = end_timestamp;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(classroom_id);
            dest.writeString(start_timestamp);
            dest.writeString(end_timestamp);
            dest.writeString(status);
            // state goes last. For example, state 2 written here comes back as 2 through readInt
            // in the constructor.
            dest.writeInt(state);
        }

        public static final Creator<ClassroomBean> CREATOR = new Creator<ClassroomBean>() {
            @Override
            public ClassroomBean createFromParcel(Parcel in) {
                return new ClassroomBean(in);
            }

            @Override
            public ClassroomBean[] newArray(int size) {
                return new ClassroomBean[size];
            }
        };
    }
}

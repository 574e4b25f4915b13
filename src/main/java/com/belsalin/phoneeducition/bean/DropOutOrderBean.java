/*
 * Carries the refund figures of a course order in CourseInfoBean, together with a list of
 * ReasonBean choices. All three classes implement Parcelable, so the whole object can be written
 * and rebuilt: the outer class writes its nested parcelable first and then the typed list. Each
 * nested class writes its strings in a fixed order that its Parcel constructor reads back.
 */
package com.belsalin.phoneeducition.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Refundable balance of a course order and the refund reasons (get-course-balance).
 * Parcelable because it is passed to the reason dialog.
 */
public class DropOutOrderBean implements Parcelable {
    private CourseInfoBean course_info;
    private List<ReasonBean> reason;

    public DropOutOrderBean() {
    }

    /**
     * Reads course_info first and then reason, matching writeToParcel. Swapping the order on one
     * side corrupts both fields.
     */
    protected DropOutOrderBean(Parcel in) {
        // Needs CourseInfoBean's class loader to find its CREATOR. A null written by
        // writeParcelable comes back as null.
        course_info = in.readParcelable(CourseInfoBean.class.getClassLoader());
        // Uses ReasonBean.CREATOR for each element. A null list, which writeTypedList records as
        // -1, comes back as null.
        reason = in.createTypedArrayList(ReasonBean.CREATOR);
    }

    public CourseInfoBean getCourse_info() {
        return course_info;
    }

    public void setCourse_info(CourseInfoBean course_info) {
        this.course_info = course_info;
    }

    public List<ReasonBean> getReason() {
        return reason;
    }

    public void setReason(List<ReasonBean> reason) {
        this.reason = reason;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents, which is how readParcelable
        // later finds the right CREATOR.
        dest.writeParcelable(course_info, flags);
        dest.writeTypedList(reason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DropOutOrderBean> CREATOR = new Creator<DropOutOrderBean>() {
        @Override
        public DropOutOrderBean createFromParcel(Parcel in) {
            return new DropOutOrderBean(in);
        }

        @Override
        public DropOutOrderBean[] newArray(int size) {
            return new DropOutOrderBean[size];
        }
    };

    /**
     * Refund amount and lesson counts.
     */
    public static class CourseInfoBean implements Parcelable {
        /**
         * All four values are server text, so they are parsed before any arithmetic.
         */
        private String refund;
        private String total;
        private String take_lesson;
        private String lesson;

        public CourseInfoBean() {
        }

        /**
         * The order here must match writeToParcel field by field; an extra or missing read shifts
         * every later value.
         */
        protected CourseInfoBean(Parcel in) {
            refund = in.readString();
            total = in.readString();
            take_lesson = in.readString();
            lesson = in.readString();
        }

        public String getRefund() {
            return refund;
        }

        public void setRefund(String refund) {
            this.refund = refund;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTake_lesson() {
            return take_lesson;
        }

        public void setTake_lesson(String take_lesson) {
            this.take_lesson = take_lesson;
        }

        public String getLesson() {
            return lesson;
        }

        public void setLesson(String lesson) {
            this.lesson = lesson;
        }

        /**
         * Writes refund, total, take_lesson, lesson, the order the constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(refund);
            dest.writeString(total);
            dest.writeString(take_lesson);
            dest.writeString(lesson);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CourseInfoBean> CREATOR = new Creator<CourseInfoBean>() {
            @Override
            public CourseInfoBean createFromParcel(Parcel in) {
                return new CourseInfoBean(in);
            }

            @Override
            public CourseInfoBean[] newArray(int size) {
                return new CourseInfoBean[size];
            }
        };
    }

    /**
     * One refund reason; type is sent back as the reason.
     */
    public static class ReasonBean implements Parcelable {
        private String type;
        private String title;

        public ReasonBean() {
        }

        /**
         * Reads type then title, matching writeToParcel.
         */
        protected ReasonBean(Parcel in) {
            type = in.readString();
            title = in.readString();
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in the outer class to rebuild each reason.
         */
        public static final Creator<ReasonBean> CREATOR = new Creator<ReasonBean>() {
            @Override
            public ReasonBean createFromParcel(Parcel in) {
                return new ReasonBean(in);
            }

            @Override
            public ReasonBean[] newArray(int size) {
                return new ReasonBean[size];
            }
        };
    }
}

/*
 * Holds the latest version's number, download link, a forced-update flag and a list of description
 * lines, and can be copied through an Android Parcel. The Parcel constructor reads these four
 * values in the same order writeToParcel writes them.
 */
package com.belsalin.phoneeducition.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Latest app version (check-version). Parcelable because it is passed to the upgrade
 * dialog.
 */
public class VersionMessageBean implements Parcelable {
    private String version;
    private String url;
    private boolean is_forced;
    private List<String> description;

    public VersionMessageBean() {
    }

    protected VersionMessageBean(Parcel in) {
        version = in.readString();
        url = in.readString();
        // The flag travels as a byte: true is written as 1, and reading back 1 gives 1 != 0, which
        // is true; 0 gives false.
        is_forced = in.readByte() != 0;
        // createStringArrayList returns a new list, or null when a null list was written.
        description = in.createStringArrayList();
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The getter name comes from the boolean is-prefix being applied to the field name is_forced.
     */
    public boolean isIs_forced() {
        return is_forced;
    }

    public void setIs_forced(boolean is_forced) {
        this.is_forced = is_forced;
    }

    public List<String> getDescription() {
        return description;
    }

    public void setDescription(List<String> description) {
        this.description = description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeString(url);
        // This must stay paired with readByte in the constructor; writing the flag in another
        // position shifts description into the wrong read.
        dest.writeByte((byte) (is_forced ? 1 : 0));
        dest.writeStringList(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this by the exact name CREATOR when the bean is rebuilt from a Parcel.
     */
    public static final Creator<VersionMessageBean> CREATOR = new Creator<VersionMessageBean>() {
        @Override
        public VersionMessageBean createFromParcel(Parcel in) {
            return new VersionMessageBean(in);
        }

        @Override
        public VersionMessageBean[] newArray(int size) {
            return new VersionMessageBean[size];
        }
    };
}

package com.belsalin.phoneeducition.request;

/**
 * One level of an address path, serialized into the address_path JSON string.
 * level "0".."2" are province, city and area; "3" is the street detail.
 */
public class AddAddress2Request {
    private String level;
    private String code;
    private String name;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

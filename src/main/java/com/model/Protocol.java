/*
 * Plain holder for one hospital record: seven String fields, each with a getter and setter that
 * store and return the value unchanged, with no validation, parsing or defaults.
 */
package com.model;

public class Protocol {
    /**
     * Fields have package access, so code in com.model can read or write them directly without the
     * setters, and each stays null until set.
     */
    String HospitalName;
    String EDPhone;
    String TraumaCenter;
    String MedControl;

    /**
     * Coordinates are kept as text, so callers must parse them into numbers themselves, and no
     * format or range is checked here.
     */
    String Latitude;
    String Longitude;
    String HospitalCode;


    public String getMedControl() {
        return MedControl;
    }

    public void setMedControl(String medControl) {
        MedControl = medControl;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public String getEDPhone() {
        return EDPhone;
    }

    public void setEDPhone(String edPhone) {
        EDPhone = edPhone;
    }

    public String getTraumaCenter() {
        return TraumaCenter;
    }

    public void setTraumaCenter(String traumaCenter) {
        TraumaCenter = traumaCenter;
    }

    public String getHospitalCode() {
        return HospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        HospitalCode = hospitalCode;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }
}

/*
 * Plain data holder for a set of partner criteria: fourteen documented strings plus an occupation
 * string, and five int codes paired with age, height, weight, monthly income and education. Every
 * setter stores its argument as given, with no validation and no conversion between a string and
 * its code, so callers must keep a value and its code in step themselves. Strings start as null
 * and codes as 0, so an unset code cannot be told apart from an explicit 0.
 */
package com.dorromex.singlegroup.ui.mine.myprofile;

/**
 * Field and accessor names use snake_case after the underscore, matching the parameter names
 * listed below, so accessors read as getMarital_status rather than camel case.
 */
public class PartnerConditionsBean {
    /**
     * 参数说明：
     * token
     * age 年龄
     * height 身高
     * weight 体重
     * address 例如北京海淀
     * marital_status 婚姻状况
     * monthly_income 月收入
     * have_children 是否有小孩
     * smoke 是否吸烟
     * drink_alcohol 是否喝酒
     * need_children 是否想要小孩
     * education 教育程度
     * have_house 是否有房
     * have_car 是否有车
     */


    private String token;
    /**
     * Numeric-sounding values such as age, height and weight are strings too, so no range or
     * format is enforced here; whatever the caller sets is what the getters and toString return.
     */
    private String age;
    private String height;
    private String weight;
    private String address;
    private String marital_status;
    private String monthly_income;
    private String have_children;
    private String smoke;
    private String drink_alcohol;
    private String need_children;
    private String education;
    private String have_house;
    private String have_car;

    /**
     * occupation sits outside the documented list and has no paired code field.
     */
    private String occupation;

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    /**
     * 年龄代码
     */
    private int age_code;

    public int getAge_code() {
        return age_code;
    }

    public void setAge_code(int age_code) {
        this.age_code = age_code;
    }

    /**
     * 身高代码
     */
    private int height_code;

    public int getHeight_code() {
        return height_code;
    }

    public void setHeight_code(int height_code) {
        this.height_code = height_code;
    }

    /**
     * 体重代码
     */
    private int weight_code;

    public int getWeight_code() {
        return weight_code;
    }

    public void setWeight_code(int weight_code) {
        this.weight_code = weight_code;
    }

    /**
     * 月收入代码
     */
    private int monthly_income_code;

    public int getMonthly_income_code() {
        return monthly_income_code;
    }

    public void setMonthly_income_code(int monthly_income_code) {
        this.monthly_income_code = monthly_income_code;
    }

    /**
     * Unlike the other codes it has no description; like them it defaults to 0 when never set.
     */
    private int education_code;

    public int getEducation_code() {
        return education_code;
    }

    public void setEducation_code(int education_code) {
        this.education_code = education_code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public String getMonthly_income() {
        return monthly_income;
    }

    public void setMonthly_income(String monthly_income) {
        this.monthly_income = monthly_income;
    }

    public String getHave_children() {
        return have_children;
    }

    public void setHave_children(String have_children) {
        this.have_children = have_children;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public String getDrink_alcohol() {
        return drink_alcohol;
    }

    public void setDrink_alcohol(String drink_alcohol) {
        this.drink_alcohol = drink_alcohol;
    }

    public String getNeed_children() {
        return need_children;
    }

    public void setNeed_children(String need_children) {
        this.need_children = need_children;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getHave_house() {
        return have_house;
    }

    public void setHave_house(String have_house) {
        this.have_house = have_house;
    }

    public String getHave_car() {
        return have_car;
    }

    public void setHave_car(String have_car) {
        this.have_car = have_car;
    }

    /**
     * Prints the fourteen documented string fields in declaration order, each in single quotes,
     * with a null shown as the text null; occupation and the five code fields are left out, so two
     * beans that differ only in those print the same.
     */
    @Override
    public String toString() {
        return "PartnerConditionsBean{" +
                "token='" + token + '\'' +
                ", age='" + age + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", address='" + address + '\'' +
                ", marital_status='" + marital_status + '\'' +
                ", monthly_income='" + monthly_income + '\'' +
                ", have_children='" + have_children + '\'' +
                ", smoke='" + smoke + '\'' +
                ", drink_alcohol='" + drink_alcohol + '\'' +
                ", need_children='" + need_children + '\'' +
                ", education='" + education + '\'' +
                ", have_house='" + have_house + '\'' +
                ", have_car='" + have_car + '\'' +
                '}';
    }
}

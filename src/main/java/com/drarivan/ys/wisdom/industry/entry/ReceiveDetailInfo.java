/*
 * Holds one received-document record as a mutable, serializable bean. It holds the document's
 * number, sender, title, subject words and attached file, the creator, and ids, states and remarks
 * for several handling roles, plus archive state and time strings. Fields are primitives with
 * explicit defaults, while their numeric accessors use boxed Long or Integer types. Every Long or
 * Integer getter therefore returns a non-null box, and a setter given null throws
 * NullPointerException while unboxing. Each state is set on its own, and nothing here enforces an
 * order between the handling steps.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

public class ReceiveDetailInfo implements Serializable {
    /**
     * Every numeric field starts at 0 and most text fields start at "", so a fresh instance
     * returns non-null values. The exceptions are directorLeadRemark and branchedLeadRemark, which
     * have no initialiser.
     */
    long id = 0L;                           //主键id
    String collectFileIdNo = "";            //收文单号
    String visitCompany = "";               //来文单位
    String visitName = "";                  //来文文号
    String title = "";                      //标题
    String main = "";                       //主题词
    long createId = 0L;                     //创建人id
    String createName = "";                 //创建人姓名
    String fileName = "";                   //原文文件名
    String fileSize="";                     //文件大小
    String accessoryPath="";                 //原文路径

    long officeLeadId = 0L;                  //办主任id
    int officeLeadState = 0;             //办主任处理状态
    String officeLeadRemark = "";            //登记室领导备注
    long directorLeadId = 0L;                //院领导id
    int directorLeadState = 0;           //院领导处理状态
    /**
     * Has no initialiser, unlike most remarks, so it reads null until set and toString prints
     * 'null'.
     */
    String directorLeadRemark;               //院领导备注
    long branchedLeadId = 0L;                 //分管领导id
    int branchedLeadState = 0;            //分管领导状态
    /**
     * Starts as null, the same as directorLeadRemark.
     */
    String branchedLeadRemark;                //分管领导备注
    long collectFilePerson = 0L;              //登记室收文人id
    int collectFilePersonState = 0;       //登记室领导处理状态
    long changeUnitId = 0L;                   //转文单位Id
    String changeUnitName = "";               //转文单位名称
    int changeUnitState = 0;              //转文单位状态
    long changePersonId = 0L;                 //转文人id  信息中心
    String changePersonRemark = "";           //转文人备注
    int pigeonholeState = 0;              //归档状态
    String createTime = "";                   //创建时间
    String updateTime = "";                   //修改时间
    /**
     * Has its own default of 0, but setState can replace it with any non-null Integer.
     */
    int state = 0;                        //定为0
    long collectFileUserId = 0L;              //收文人id

    /**
     * This is the only constructor, so every instance starts from the field initialisers above and
     * is filled in through the setters.
     */
    public ReceiveDetailInfo() {
    }

    /**
     * Autoboxes the primitive id, so the result is never null; a record whose id was never set
     * returns 0.
     */
    public Long getId() {
        return id;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException before the assignment and
     * leaves id unchanged.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getCollectFileIdNo() {
        return collectFileIdNo;
    }

    public void setCollectFileIdNo(String collectFileIdNo) {
        this.collectFileIdNo = collectFileIdNo;
    }

    public String getVisitCompany() {
        return visitCompany;
    }

    public void setVisitCompany(String visitCompany) {
        this.visitCompany = visitCompany;
    }

    public String getVisitName() {
        return visitName;
    }

    public void setVisitName(String visitName) {
        this.visitName = visitName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    /**
     * Comparing two Long results from these getters with == compares the boxes. Two ids of 100
     * come from the shared box cache and match, but two ids of 1000 may be different objects, so
     * equals is the dependable test.
     */
    public Long getCreateId() {
        return createId;
    }

    public void setCreateId(Long createId) {
        this.createId = createId;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }


    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getAccessoryPath() {
        return accessoryPath;
    }

    public void setAccessoryPath(String accessoryPath) {
        this.accessoryPath = accessoryPath;
    }

    public Long getOfficeLeadId() {
        return officeLeadId;
    }

    public void setOfficeLeadId(Long officeLeadId) {
        this.officeLeadId = officeLeadId;
    }

    /**
     * Boxes the int state, so a state that was never set returns 0 rather than null. Callers
     * cannot tell an unset state from an explicit 0.
     */
    public Integer getOfficeLeadState() {
        return officeLeadState;
    }

    /**
     * Follows the same unboxing rule as setId: a null Integer throws before the field changes.
     */
    public void setOfficeLeadState(Integer officeLeadState) {
        this.officeLeadState = officeLeadState;
    }

    public String getOfficeLeadRemark() {
        return officeLeadRemark;
    }

    public void setOfficeLeadRemark(String officeLeadRemark) {
        this.officeLeadRemark = officeLeadRemark;
    }

    public Long getDirectorLeadId() {
        return directorLeadId;
    }

    public void setDirectorLeadId(Long directorLeadId) {
        this.directorLeadId = directorLeadId;
    }

    public Integer getDirectorLeadState() {
        return directorLeadState;
    }

    public void setDirectorLeadState(Integer directorLeadState) {
        this.directorLeadState = directorLeadState;
    }

    public String getDirectorLeadRemark() {
        return directorLeadRemark;
    }

    public void setDirectorLeadRemark(String directorLeadRemark) {
        this.directorLeadRemark = directorLeadRemark;
    }

    public Long getBranchedLeadId() {
        return branchedLeadId;
    }

    public void setBranchedLeadId(Long branchedLeadId) {
        this.branchedLeadId = branchedLeadId;
    }

    public Integer getBranchedLeadState() {
        return branchedLeadState;
    }

    public void setBranchedLeadState(Integer branchedLeadState) {
        this.branchedLeadState = branchedLeadState;
    }

    public String getBranchedLeadRemark() {
        return branchedLeadRemark;
    }

    public void setBranchedLeadRemark(String branchedLeadRemark) {
        this.branchedLeadRemark = branchedLeadRemark;
    }

    /**
     * Long-valued like the other ids and paired with collectFilePersonState. Unlike the lead
     * roles, it has no remark field.
     */
    public Long getCollectFilePerson() {
        return collectFilePerson;
    }

    public void setCollectFilePerson(Long collectFilePerson) {
        this.collectFilePerson = collectFilePerson;
    }

    public Integer getCollectFilePersonState() {
        return collectFilePersonState;
    }

    public void setCollectFilePersonState(Integer collectFilePersonState) {
        this.collectFilePersonState = collectFilePersonState;
    }

    public Long getChangeUnitId() {
        return changeUnitId;
    }

    public void setChangeUnitId(Long changeUnitId) {
        this.changeUnitId = changeUnitId;
    }

    public String getChangeUnitName() {
        return changeUnitName;
    }

    public void setChangeUnitName(String changeUnitName) {
        this.changeUnitName = changeUnitName;
    }

    public Integer getChangeUnitState() {
        return changeUnitState;
    }

    public void setChangeUnitState(Integer changeUnitState) {
        this.changeUnitState = changeUnitState;
    }

    /**
     * changePersonId has a remark field but no state field, the reverse of collectFilePerson.
     */
    public Long getChangePersonId() {
        return changePersonId;
    }

    public void setChangePersonId(Long changePersonId) {
        this.changePersonId = changePersonId;
    }

    public String getChangePersonRemark() {
        return changePersonRemark;
    }

    public void setChangePersonRemark(String changePersonRemark) {
        this.changePersonRemark = changePersonRemark;
    }

    /**
     * pigeonholeState is one more int code with no range check; any non-null Integer is accepted.
     */
    public Integer getPigeonholeState() {
        return pigeonholeState;
    }

    public void setPigeonholeState(Integer pigeonholeState) {
        this.pigeonholeState = pigeonholeState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * Separate from collectFilePerson; the two ids are set and read independently, and nothing
     * here keeps them equal.
     */
    public Long getCollectFileUserId() {
        return collectFileUserId;
    }

    public void setCollectFileUserId(Long collectFileUserId) {
        this.collectFileUserId = collectFileUserId;
    }

    @Override
    public String toString() {
        // Concatenation turns the two null-default remarks into 'null' inside quotes, while the
        // other text fields print '' when left at their defaults.
        return "ReceiveDetailInfo{" +
                "id=" + id +
                ", collectFileIdNo='" + collectFileIdNo + '\'' +
                ", visitCompany='" + visitCompany + '\'' +
                ", visitName='" + visitName + '\'' +
                ", title='" + title + '\'' +
                ", main='" + main + '\'' +
                ", createId=" + createId +
                ", createName='" + createName + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", accessoryPath='" + accessoryPath + '\'' +
                ", officeLeadId=" + officeLeadId +
                ", officeLeadState=" + officeLeadState +
                ", officeLeadRemark='" + officeLeadRemark + '\'' +
                ", directorLeadId=" + directorLeadId +
                ", directorLeadState=" + directorLeadState +
                ", directorLeadRemark='" + directorLeadRemark + '\'' +
                ", branchedLeadId=" + branchedLeadId +
                ", branchedLeadState=" + branchedLeadState +
                ", branchedLeadRemark='" + branchedLeadRemark + '\'' +
                ", collectFilePerson=" + collectFilePerson +
                ", collectFilePersonState=" + collectFilePersonState +
                ", changeUnitId=" + changeUnitId +
                ", changeUnitName='" + changeUnitName + '\'' +
                ", changeUnitState=" + changeUnitState +
                ", changePersonId=" + changePersonId +
                ", changePersonRemark='" + changePersonRemark + '\'' +
                ", pigeonholeState=" + pigeonholeState +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", state=" + state +
                ", collectFileUserId=" + collectFileUserId +
                '}';
    }
}

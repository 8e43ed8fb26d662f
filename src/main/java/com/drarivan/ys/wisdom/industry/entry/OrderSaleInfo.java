/*
 * Holds one sales order as a mutable, serializable bean: identifiers, a numeric state code, a
 * payment type, amounts, the purchased cart items and the buyer's contact details. Constant tables
 * pair each state code with a display label. Callers fill the order through the setters and read
 * it through the getters. Nothing here checks that orderStatus or payType holds one of the
 * declared constants, or that buyNumbers and orderAmount agree with the item list. toString prints
 * every field, including the item list through the list's own toString.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;
import java.util.List;

public class OrderSaleInfo implements Serializable {
    /**
     * Each state code below is paired with a _N label constant. The codes run 1 to 6 for the
     * normal flow and then jump to 11 and 12 for the two cancel cases, so the range is not
     * contiguous.
     */
    public static final String ORDER_SUBMIT_N = "未支付";
    public static final int ORDER_SUBMIT = 1 ;                      //订单提交
    public static final String ORDER_PAY_OK_N = "支付完成";
    public static final int ORDER_PAY_OK = 2 ;                      //订单支付完成
    public static final String ORDER_PICK_UP_N = "正在备货";
    public static final int ORDER_PICK_UP = 3 ;                      //订单备货
    public static final String ORDER_GOODS_OUT_N = "商品出库";
    public static final int ORDER_GOODS_OUT = 4 ;                   //商品出库
    public static final String ORDER_WAITS_RECEIPT_N = "等待收获";
    public static final int ORDER_WAITS_RECEIPT = 5 ;               //等待收获
    public static final String ORDER_CONFIRM_RECEIPT_N = "订单完成";
    public static final int ORDER_CONFIRM_RECEIPT = 6 ;             //确认收货
    public static final String ORDER_MANUAL_CANCEL_N = "订单取消";
    public static final int ORDER_MANUAL_CANCEL = 12 ;               //手动取消订单

    /**
     * This label has the same text as ORDER_MANUAL_CANCEL_N, so a displayed label cannot tell an
     * automatic cancel (11) from a manual one (12); only the numeric code can.
     */
    public static final String ORDER_AUTO_CANCEL_N = "订单取消";
    public static final int ORDER_AUTO_CANCEL = 11 ;                //自动取消订单

    /**
     * A second set of codes with the values 0, 1, 2 and 4, and with no paired labels. The values 1
     * and 2 also appear as ORDER_SUBMIT and ORDER_PAY_OK above, so an int on its own does not say
     * which set it belongs to.
     */
    public static final int ORDER_STATUS_ALL = 0 ;                             //所有订单
    public static final int ORDER_STATUS_NO_PAY = 1 ;                       //待付款
    public static final int ORDER_STATUS_WAITS_RECEIPT = 2 ;            //待收货
    public static final int ORDER_STATUS_COMPLETE = 4 ;

    /**
     * Codes for the payType field.
     */
    public static final int PAY_TYPE_ALI = 0 ;
    public static final int PAY_TYPE_WX = 1 ;


    /**
     * orderId and orderNumber are set separately; neither is derived from the other here.
     */
    private long orderId ;
    private String orderNumber;                     //订单编号
    private long userId;                             //用户id

    /**
     * Has no initialiser, so a new instance reads 0. That value matches none of the order state
     * codes above and equals only ORDER_STATUS_ALL.
     */
    private int orderStatus;                        //订单状态
    /**
     * Starts at PAY_TYPE_ALI (0), which is also the int default, so an order whose pay type was
     * never set reads as this type.
     */
    private int payType = PAY_TYPE_ALI ;            //支付方式

    private double shipmentAmount;                  //快递费用
    /**
     * No arithmetic in this class ties this total to shipmentAmount or to the item list; it holds
     * whatever the setter was given.
     */
    private double orderAmount;                     //订单总额

    /**
     * Kept separately from appOrderProductList; this class never recounts it from the list.
     */
    private int buyNumbers ;                        //购买商品数量
    /**
     * The setter stores the caller's list reference and the getter returns that same reference,
     * not a copy. Edits made to that list anywhere therefore change this order. The field stays
     * null until it is set.
     */
    private List<ShopCartInfo> appOrderProductList ;    //购买的商品

    private String userName ;
    private String userPhone ;
    private String userAdress ;

    private String createTime ;                     //订单创建时间



    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }


    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public double getShipmentAmount() {
        return shipmentAmount;
    }

    public void setShipmentAmount(double shipmentAmount) {
        this.shipmentAmount = shipmentAmount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getBuyNumbers() {
        return buyNumbers;
    }

    public void setBuyNumbers(int buyNumbers) {
        this.buyNumbers = buyNumbers;
    }

    public List<ShopCartInfo> getAppOrderProductList() {
        return appOrderProductList;
    }

    public void setAppOrderProductList(List<ShopCartInfo> appOrderProductList) {
        this.appOrderProductList = appOrderProductList;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserAdress() {
        return userAdress;
    }

    public void setUserAdress(String userAdress) {
        this.userAdress = userAdress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Writes the userName field under the key name. Unset text fields and the unset list print
        // as null.
        return "OrderSaleInfo{" +
                "orderId=" + orderId +
                ", orderNumber='" + orderNumber + '\'' +
                ", userId=" + userId +
                ", orderStatus=" + orderStatus +
                ", payType=" + payType +
                ", shipmentAmount=" + shipmentAmount +
                ", orderAmount=" + orderAmount +
                ", buyNumbers=" + buyNumbers +
                ", appOrderProductList=" + appOrderProductList +
                ", name='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", userAdress='" + userAdress + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}

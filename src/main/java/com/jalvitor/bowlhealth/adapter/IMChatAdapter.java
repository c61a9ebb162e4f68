/*
 * Feeds a ListView chat screen with instant-messaging Message objects, choosing one of four row
 * layouts from each message's direction and content class. getItemViewType maps a message to a
 * MessageType code. getView uses the same code both to inflate and cache the matching views in a
 * ViewHolder and to fill them. A timestamp row is shown on the first message and whenever the gap
 * from the previous message exceeds five minutes. Sent text shows a looping progress animation
 * while it is still sending, plus the logged-in user's avatar as a circle. mynotifyDataSetChanged
 * refreshes the list and then signals the owning Handler.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.UserInfoResponseBean;
import com.jalvitor.bowlhealth.constant.MessageType;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.UserInfoUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 会话界面的Adapter
 */
public class IMChatAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Message> chatBeanList;
    private final Handler handler;
    /**
     * Read once when the adapter is constructed, so a change in the logged-in user's profile is
     * not seen until a new adapter is made.
     */
    private final UserInfoResponseBean loginUserInfo;

    public IMChatAdapter(Context context, ArrayList<Message> chatBeanList, Handler handler) {
        this.handler = handler;
        this.chatBeanList = chatBeanList;
        this.context = context;
        loginUserInfo = UserInfoUtils.getLoginUserInfo(context);
    }


    /**
     * Refreshes the rows, then sends an empty message with what 0 to the handler so its owner can
     * react after each data change.
     */
    public void mynotifyDataSetChanged(){
        notifyDataSetChanged();
        handler.sendEmptyMessage(0);
    }


    @Override
    public int getCount() {
        return chatBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return chatBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ListView requires every value from getItemViewType to lie in [0, ITEM_COUNT). Any
     * MessageType code used here must therefore be below 11.
     */
    @Override
    public int getViewTypeCount() {
        return ITEM_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Stays 0 for sent messages that are not text, and for messages in any other direction.
        // getView treats 0 the same as an unknown received message.
        int type = 0;
        Message message = chatBeanList.get(position);
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//我发送的消息

            MessageContent content = message.getContent();
            if (content instanceof TextMessage) {
                type = MessageType.SEND_TEXT;
            }

        } else if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {//我接收的消息

            MessageContent content = message.getContent();
            if (content instanceof TextMessage) {
                type = MessageType.RECEIVE_TEXT;
            } else if (content instanceof InformationNotificationMessage) {
                type = MessageType.CSHANDLER_SHAKE_MESSAGE;
            } else {
                type = MessageType.RECEIVE_UNKNOWN_MESSAGE;
            }

        }
        return type;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        int type = getItemViewType(position);
        final ViewHolder holder;
        Message message = chatBeanList.get(position);


        // ListView passes back a recycled convertView only for the same view type, so the holder
        // found in its tag has the fields this type needs.
        if (convertView == null) {
            holder = new ViewHolder();
            switch (type) {
                case MessageType.SEND_TEXT://我的文本消息
                    v = View.inflate(context, R.layout.item_chat_mine_text, null);
                    holder.chatMineTextAvatarIv = v.findViewById(R.id.chat_mine_text_avatar_iv);
                    holder.chatMineUserNameTv = v.findViewById(R.id.chat_mine_user_name_tv);
                    holder.chatMineTextTv = v.findViewById(R.id.chat_mine_text_tv);
                    holder.pbSending = v.findViewById(R.id.pbSending);
                    break;
                case MessageType.RECEIVE_TEXT:
                    v = View.inflate(context, R.layout.item_chat_other_text, null);
                    holder.chatOtherTextAvatarIv = v.findViewById(R.id.chat_other_text_avatar_iv);
                    holder.chatOtherUserNameTv = v.findViewById(R.id.chat_other_user_name_tv);
                    holder.chatOtherTextTv = v.findViewById(R.id.chat_other_text_tv);
                    break;
                case 0:
                // Unknown rows fill no content fields, so their holder only gets sendTimeTv below.
                case MessageType.RECEIVE_UNKNOWN_MESSAGE:
                    v = View.inflate(context, R.layout.item_receive_unknown_message,null);
                    break;
                case MessageType.CSHANDLER_SHAKE_MESSAGE:
                    v = View.inflate(context, R.layout.item_chat_infation_notify_text, null);
                    holder.chatinfotionNotoifyTextTv = v.findViewById(R.id.chat_infation_notify_tv);
                    break;
            }
            // The holder is stored on the view so the else branch can retrieve it when the row is
            // recycled.
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        // The time view is looked up again on every call rather than cached once, so each row
        // layout must contain send_time_tv.
        holder.sendTimeTv = v.findViewById(R.id.send_time_tv);
        long sentTime = chatBeanList.get(position).getSentTime();
        // The first row always shows its time. For later rows, the time shows only if the gap
        // exceeds 5 * 60 * 1000 = 300000 ms. For example, with the previous message at 1000000 and
        // this one at 1400000, the gap is 400000, so the time is shown.
        if (position == 0) {
            String date = AppUtil.getDate(sentTime);
            holder.sendTimeTv.setText(date);
            holder.sendTimeTv.setVisibility(View.VISIBLE);
        } else {
            if ((sentTime - chatBeanList.get(position - 1).getSentTime()) > 5 * 60 * 1000) {
                String date = AppUtil.getDate(sentTime);
                holder.sendTimeTv.setText(date);
                holder.sendTimeTv.setVisibility(View.VISIBLE);
            } else {
                holder.sendTimeTv.setVisibility(View.GONE);
            }
        }

        // The content cast matches the check in getItemViewType, which returns SEND_TEXT only for
        // TextMessage content.
        if (getItemViewType(position) == MessageType.SEND_TEXT) {
            TextMessage content = (TextMessage) message.getContent();
            // The sending indicator's background must be an AnimationDrawable. It runs while the
            // message is SENDING and is hidden for any other status.
            if (message.getSentStatus() == Message.SentStatus.SENDING){
                holder.pbSending.setVisibility(View.VISIBLE);
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.pbSending.getBackground();
                animationDrawable.start();
            }else if (message.getSentStatus() == Message.SentStatus.FAILED){
                holder.pbSending.setVisibility(View.GONE);
            }else {
                holder.pbSending.setVisibility(View.GONE);
            }

            holder.chatMineTextTv.setText(content.getContent()); //文本
            // The avatar loads only when the whole user-info chain is non-null. Otherwise a
            // recycled row keeps whatever avatar image it last showed.
            if (loginUserInfo != null && loginUserInfo.getData() != null && loginUserInfo.getData().getMember() != null) {
                Glide.with(context).load(loginUserInfo.getData().getMember().getPic())
                        .bitmapTransform(new CropCircleTransformation(context)).dontAnimate()
                        .into(holder.chatMineTextAvatarIv);
            }
        } else if (getItemViewType(position) == MessageType.RECEIVE_TEXT) {

            TextMessage content = (TextMessage) message.getContent();
            holder.chatOtherTextTv.setText(content.getContent()); //文本

        } else if (getItemViewType(position) == MessageType.CSHANDLER_SHAKE_MESSAGE) {


            // Reached only for received InformationNotificationMessage content, so this cast
            // matches the type check.
            InformationNotificationMessage content = (InformationNotificationMessage) message.getContent();
            holder.chatinfotionNotoifyTextTv.setText(content.getMessage()); //通知
        }


        return v;
    }


    /**
     * Only the fields belonging to the inflated layout are set. The rest stay null for that row,
     * so a holder must never be read as another type.
     */
    static class ViewHolder {
        ImageView pbSending;
        TextView sendTimeTv;
        ImageView chatMineTextAvatarIv;
        TextView chatMineUserNameTv;
        TextView chatMineTextTv;
        ImageView chatOtherTextAvatarIv;
        TextView chatOtherUserNameTv;
        TextView chatOtherTextTv;
        TextView chatinfotionNotoifyTextTv;


    }

    //item的类型总数
    private final static int ITEM_COUNT = 11;

}

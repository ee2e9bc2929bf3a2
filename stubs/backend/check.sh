#!/bin/sh
# Checks the running stand-in (README command) with curl, through the hosts file's names:
# SMS login -> user and token; a forum post made with the token comes back from the forum list;
# the example product comes back from the mall list and its checkout's payByWallet is refused.
# usage: sh stubs/backend/check.sh   (server started with --data stubs/backend/example-data.json)
set -e
H=$(dirname "$0")/hosts
R=""; for h in $(awk '$1=="127.0.0.1"{print $2}' "$H"); do R="$R --resolve $h:80:127.0.0.1 --resolve $h:443:127.0.0.1"; done
CERT=$(mktemp); curl -s http://127.0.0.1/__stub/cert > "$CERT"
api() { url=$1; shift; curl -s --cacert "$CERT" $R "$url" "$@"; }
field() { python3 -c "import json,sys; d=json.load(sys.stdin); print($1)"; }
PHONE=13800001234
api https://www.app-server.example/API/index.php?r=sms/loginVerify -d telphone=$PHONE -d code=x -d appVersion=1 | field "d['return_code']"
CODE=$(curl -s "http://127.0.0.1/__stub/sms?phone=$PHONE")
LOGIN=$(api http://www.appserver.example/API/index.php?r=user/loginBySms -d telphone=$PHONE -d code=$CODE -d appVersion=1)
echo "$LOGIN" | field "'login', d['return_code'], 'uid', d['data']['user_info']['uid'], 'nickname', d['data']['user_info']['nickname']"
T=$(echo "$LOGIN" | field "d['data']['token']"); U=$(echo "$LOGIN" | field "d['data']['user_info']['uid']")
api http://www.petforum.example/API/index.php?r=forumPost/create -d token=$T -d uid=$U -d appVersion=1 \
    -d topic_id=7 -d topic_name=Example -d pet_id=0 -d title=Hello -d content=First | field "'post created', d['return_code'], d['data']['pid']"
api http://www.appserver.example/API/index.php?r=forum/index -d token=$T -d uid=$U -d appVersion=1 -d last_updated_time=0 -d has_video=1 \
    | field "'forum/index', d['return_code'], [(p['pid'], p['title'], p['author_info']['uid']) for p in d['data']['post_list']]"
api http://www.shop.example/API/index.php?r=mall/productList -d token=$T -d uid=$U -d appVersion=1 -d last_id=0 -d keyword= \
    | field "'mall/productList', d['return_code'], [(p['pid'], p['name']) for p in d['data']['product_list']]"
api http://www.mallapp.example/API/index.php?r=mall/checkoutBefore -d token=$T -d uid=$U -d appVersion=1 -d product_ids=101 -d price_product=55 \
    | field "'checkoutBefore', d['return_code'], 'wallet_balance', d['data']['wallet_balance']"
ORDER=$(api http://www.mallapp.example/API/index.php?r=mall/checkout -d token=$T -d uid=$U -d appVersion=1 -d product_ids=101 \
    -d product_counts=1 -d price_total=55 -d price_express=0 -d aid=0 -d pay_type=2)
echo "$ORDER" | field "'checkout', d['return_code'], 'oid', d['data']['order']['oid'], 'pay_type', d['data']['order']['pay_type']"
OID=$(echo "$ORDER" | field "d['data']['order']['oid']")
api http://www.mallapp.example/API/index.php?r=mall/payByWallet -d token=$T -d uid=$U -d appVersion=1 -d oid=$OID \
    | field "'payByWallet', d['return_code'], d['return_info']"
api http://www.mallapp.example/API/index.php?r=mall/paySuccessCheck -d token=$T -d uid=$U -d appVersion=1 -d oid=$OID \
    | field "'paySuccessCheck', d['return_code'], d['return_info']"
api http://www.appserver.example/API/index.php?r=forumPost/create -d token=unknown -d title=x | field "'unknown token', d['return_code']"
rm -f "$CERT"

#!/usr/bin/perl
# Writes OUT/values/public.xml (+ ids.xml) so that aapt (v1) gives every resource named in the
# committed R.java exactly the id written there.
#   usage: public-xml.pl R.java RES_DIR OUT_DIR
# R field names lose dots (style Theme.Pricelist -> Theme_Pricelist), so the real resource name
# is looked up in RES_DIR; a field with no such resource is reported and left out (aapt would
# stop with "Public symbol ... is not defined"; the id check after aapt then names it).
use strict; use warnings; use File::Find;
my ($rjava, $res, $out) = @ARGV;
my %type_of_tag = (string => 'string', color => 'color', dimen => 'dimen', bool => 'bool',
  integer => 'integer', style => 'style', array => 'array', 'string-array' => 'array',
  'integer-array' => 'array', plurals => 'plurals', attr => 'attr', drawable => 'drawable',
  fraction => 'fraction');
my %names;                                   # type => { R field name => resource name }
sub add { my ($t, $n) = @_; (my $f = $n) =~ s/[.:-]/_/g; $names{$t}{$f} //= $n; }
find(sub {
  return unless -f $_;
  my $dir = (split m{/}, $File::Find::dir)[-1];
  (my $type = $dir) =~ s/-.*//;
  local $/; open(my $fh, '<', $_) or return; my $t = <$fh>; close $fh;
  if ($type eq 'values') {
    add($type_of_tag{$1}, $2) while $t =~ /<(string|color|dimen|bool|integer|style|array|string-array|integer-array|plurals|attr|drawable|fraction)\s[^>]*?name="([^"]+)"/g;
    add($1, $2) while $t =~ /<item\s[^>]*?type="([^"]+)"[^>]*?name="([^"]+)"/g;
    add($2, $1) while $t =~ /<item\s[^>]*?name="([^"]+)"[^>]*?type="([^"]+)"/g;
  } else {
    (my $n = $_) =~ s/\..*$//;               # file name without extension(s), e.g. x.9.png
    add($type, $n);
  }
  add('id', $1) while $t =~ /\@\+id\/([A-Za-z0-9_.]+)/g;
}, $res);
open(my $rj, '<', $rjava) or die "$rjava: $!";
my ($cls, @pub, @ids, @missing);
while (<$rj>) {
  $cls = $1 if /static final class (\w+)/;
  next unless /static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/;
  my ($field, $v) = ($1, $2); $v = hex($v) if $v =~ /^0x/i;
  my $name = $names{$cls}{$field};
  if ($cls eq 'id' && !defined $name) { $name = $field; }   # ids can be declared here
  if (!defined $name) { push @missing, "$cls/$field"; next; }
  push @pub, sprintf('    <public type="%s" name="%s" id="0x%08x" />', $cls, $name, $v);
  push @ids, sprintf('    <item type="id" name="%s" />', $name) if $cls eq 'id';
}
close $rj;
system('mkdir', '-p', "$out/values") == 0 or die;
open(my $p, '>', "$out/values/public.xml") or die;
print $p "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from R.java by public-xml.pl -->\n<resources>\n", join("\n", @pub), "\n</resources>\n";
close $p;
open(my $i, '>', "$out/values/ids.xml") or die;
print $i "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated: aapt (v1) needs pinned ids declared before layouts are read -->\n<resources>\n", join("\n", @ids), "\n</resources>\n";
close $i;
printf STDERR "public-xml: %d ids pinned from %s\n", scalar(@pub), $rjava;
printf STDERR "public-xml: %d entries of R.java have no resource (unused)\n", scalar(@missing);
